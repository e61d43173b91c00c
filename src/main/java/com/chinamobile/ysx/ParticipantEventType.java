/*
 * Integer codes for meeting participant events, numbered 1 to 7 with no zero: joins and leaves,
 * audio, video, share and host changes, and a participant count report.
 */
package com.chinamobile.ysx;

public class ParticipantEventType {
    public static final int Join = 1;//成员加入会议
    public static final int Leave = 2;//成员离开会议
    public static final int Audio = 3;// 音频变化
    public static final int Video = 4;// 视频变化
    public static final int Share = 5;// 共享变化
    public static final int Host = 6;// 主持人变化
    public static final int Report = 7;//上报成员数量事件
}
