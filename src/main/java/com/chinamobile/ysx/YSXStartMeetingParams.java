/*
 * Base class with public fields; its subclasses add identity fields for other ways of starting a
 * meeting.
 */
package com.chinamobile.ysx;

/**
 * 以已登录用户身份发起会议的参数.
 */
public class YSXStartMeetingParams {
    public String meetingNo;
    public String vanityID;
}
