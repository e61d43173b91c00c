// Part of the stand-in for the video-meeting SDK: start parameters of a logged-in user.
package us.zoom.sdk;

public class StartMeetingParams4NormalUser {
    public String meetingNo, vanityID;
}
