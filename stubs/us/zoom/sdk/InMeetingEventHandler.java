// Part of the stand-in for the video-meeting SDK: handed to listeners that must answer a join prompt (the answer goes to ConfMgr).
package us.zoom.sdk;

public interface InMeetingEventHandler {
}
