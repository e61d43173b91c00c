// Part of the stand-in for the video-meeting SDK: start parameters without a log-in.
package us.zoom.sdk;

public class StartMeetingParamsWithoutLogin {
    public String meetingNo, vanityID, displayName, userId, zoomAccessToken, zoomToken;
    public int userType;
}
