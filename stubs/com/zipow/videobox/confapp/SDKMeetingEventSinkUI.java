// Part of the stand-in for the video-meeting SDK's internals: webinar events (panelist video allowed, attendee
// may talk).
package com.zipow.videobox.confapp;

import us.zoom.internal.MeetingState;

public class SDKMeetingEventSinkUI {
    public interface ISDKMeetingEventSinkUIListener {
        void onAllowDisallowStartVideoNotification(boolean allow);

        void onAttendeeCanTalkStatusChanged(long userId, boolean canTalk, boolean audioUnmuted);
    }

    public static class SimpleSDKMeetingEventSinkUIListener implements ISDKMeetingEventSinkUIListener {
        public void onAllowDisallowStartVideoNotification(boolean allow) {
        }

        public void onAttendeeCanTalkStatusChanged(long userId, boolean canTalk, boolean audioUnmuted) {
        }
    }

    private static final SDKMeetingEventSinkUI INSTANCE = new SDKMeetingEventSinkUI();

    public static SDKMeetingEventSinkUI getInstance() {
        return INSTANCE;
    }

    public void addListener(ISDKMeetingEventSinkUIListener listener) {
        if (listener != null) MeetingState.get().sinkListeners.add(listener);
    }
}
