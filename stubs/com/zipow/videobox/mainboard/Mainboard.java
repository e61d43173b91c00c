// Part of the stand-in for the video-meeting SDK's internals: the SDK's main board (there once initialised).
package com.zipow.videobox.mainboard;

import us.zoom.internal.MeetingState;
import us.zoom.sdk.MeetingStatus;

public class Mainboard {
    private static final Mainboard INSTANCE = new Mainboard();

    public static Mainboard getMainboard() {
        return MeetingState.get().initialized ? INSTANCE : null;
    }

    /** The conference part exists from connecting until the meeting is left. */
    public boolean isSDKConfAppCreated() {
        return MeetingState.get().status != MeetingStatus.MEETING_STATUS_IDLE;
    }
}
