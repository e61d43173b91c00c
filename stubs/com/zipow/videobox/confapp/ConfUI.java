// Part of the stand-in for the video-meeting SDK's internals: conference events (1 = I left the conference).
package com.zipow.videobox.confapp;

import us.zoom.internal.MeetingState;

public class ConfUI {
    public static class SimpleConfUIListener {
        public boolean onConfStatusChanged2(int event, long data) {
            return false;
        }
    }

    private static final ConfUI INSTANCE = new ConfUI();

    public static ConfUI getInstance() {
        return INSTANCE;
    }

    public void addListener(SimpleConfUIListener listener) {
        if (listener != null) MeetingState.get().confUIListeners.add(listener);
    }

    public void removeListener(SimpleConfUIListener listener) {
        MeetingState.get().confUIListeners.remove(listener);
    }
}
