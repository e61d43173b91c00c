/*
 * Join options where audio is on by default, there is no webinar token, and the constructor fixes
 * both phone dial flags to false.
 */
package com.chinamobile.ysx;

public class YSXJoinMeetingOptions extends YSXMeetingOptions{
    public boolean no_audio = false;
    public final boolean no_dial_in_via_phone;
    public final boolean no_dial_out_to_phone;
    public String webinar_token = null;

    public YSXJoinMeetingOptions(){
        no_dial_in_via_phone = false;
        no_dial_out_to_phone = false;
    }
}
