package com.chinamobile.ysx;

import us.zoom.sdk.JoinMeetingParams;

/**
 * 入会参数 (meetingNo, displayName, password), 原样交给会议 SDK 的 joinMeetingWithParams.
 */
public class YSXJoinMeetingParams extends JoinMeetingParams {
}
