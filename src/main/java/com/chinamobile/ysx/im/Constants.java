/*
 * Static values shared by the IM code; they are not final, so any code can reassign them.
 */
package com.chinamobile.ysx.im;

public class Constants {
    public static String INVITE_MEETING_NOFIFI_MSG = "invite_meeting_notification";//huanxin普通文本类型会议邀请通知关键字
    public static String MEDIA_PATH = "/temp/media/";
    public static int MEETING_STYPE = 99; //包括直播，程序使用的消息类型
}
