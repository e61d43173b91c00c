/*
 * The options are plain public fields with no accessors, so any holder can change them at any
 * time. Initialisers match Java's defaults, so writing them out changes nothing.
 */
package com.chinamobile.ysx;

/**
 * 会议界面选项, 发起/加入/即时会议时拷贝到会议 SDK 的选项对象. 默认全部为 false/0/null.
 */
public class YSXMeetingOptions {
    public boolean no_driving_mode = false;
    public boolean no_invite = false;
    public boolean no_meeting_end_message = false;
    public boolean no_meeting_error_message = false;
    public boolean no_titlebar = false;
    public boolean no_bottom_toolbar = false;
    public boolean no_dial_in_via_phone = false;
    public boolean no_dial_out_to_phone = false;
    public boolean no_disconnect_audio = false;
    public boolean no_share = false;
    public boolean no_video = false;
    /**
     * The two int option fields start at 0, and this class defines none of their bit values.
     */
    public int invite_options = 0;
    public int meeting_views_options = 0;
    /**
     * The string options stay null when not set.
     */
    public String participant_id = null;
    public String custom_meeting_id = null;
}
