// Part of the stand-in for the video-meeting SDK: what a join needs.
package us.zoom.sdk;

public class JoinMeetingParams {
    public String meetingNo;
    public String displayName;
    public String password;
}
