// Part of the stand-in for the video-meeting SDK's internals: conference command results (101 promoted,
// 102 demoted, 28 attendee chat changed) and user commands (27 allowed / 28 disallowed to talk).
package com.zipow.videobox.confapp;

import us.zoom.internal.MeetingState;

public class SdkConfUIBridge {
    public interface ISDKConfUIListener {
        boolean onConfStatusChanged2(int cmd, long result);

        boolean onUserStatusChanged(int cmd, long userId, int userAction);
    }

    public static class SimpleSDKConfUIListener implements ISDKConfUIListener {
        public boolean onConfStatusChanged2(int cmd, long result) {
            return false;
        }

        public boolean onUserStatusChanged(int cmd, long userId, int userAction) {
            return false;
        }
    }

    private static final SdkConfUIBridge INSTANCE = new SdkConfUIBridge();

    public static SdkConfUIBridge getInstance() {
        return INSTANCE;
    }

    public void addListener(ISDKConfUIListener listener) {
        if (listener != null) MeetingState.get().bridgeListeners.add(listener);
    }
}
