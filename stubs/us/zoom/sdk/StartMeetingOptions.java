// Part of the stand-in for the video-meeting SDK: options of a started meeting (no_audio joins muted, no_video with video off).
package us.zoom.sdk;

public class StartMeetingOptions {
    public boolean no_driving_mode, no_invite, no_meeting_end_message, no_meeting_error_message, no_titlebar,
            no_bottom_toolbar, no_dial_in_via_phone, no_dial_out_to_phone, no_disconnect_audio, no_share, no_video, no_audio;
    public int invite_options, meeting_views_options;
    public String participant_id, custom_meeting_id;
}
