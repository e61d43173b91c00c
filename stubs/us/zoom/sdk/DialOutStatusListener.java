// Part of the stand-in for the video-meeting SDK: told of dial-out status (MeetingService.DIAL_OUT_*).
package us.zoom.sdk;

public interface DialOutStatusListener {
    void onDialOutStatusChanged(int status);
}
