// Part of the stand-in for the video-meeting SDK: start parameters of an API user.
package us.zoom.sdk;

public class StartMeetingParams4APIUser {
    public String meetingNo, vanityID, displayName, userId, zoomToken;
}
