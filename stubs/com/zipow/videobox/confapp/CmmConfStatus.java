// Part of the stand-in for the video-meeting SDK's internals: my status in the conference.
package com.zipow.videobox.confapp;

import us.zoom.internal.MeetingState;

public class CmmConfStatus {
    private final MeetingState s = MeetingState.get();

    CmmConfStatus() {
    }

    /** Hangs up my telephone audio; false if I have none. */
    public boolean hangUp() {
        MeetingState.User me = s.me();
        if (me == null || me.audioType != MeetingState.AUDIO_PHONE) return false;
        s.setAudioType(me, MeetingState.AUDIO_NONE);
        return true;
    }

    public boolean isStartVideoDisabled() {
        MeetingState.Meeting m = s.m();
        return m != null && m.startVideoDisabled;
    }

    public boolean isMyself(long userId) {
        MeetingState.User me = s.me();
        return me != null && me.id == userId;
    }
}
