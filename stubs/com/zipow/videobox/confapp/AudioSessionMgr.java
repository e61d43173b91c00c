// Part of the stand-in for the video-meeting SDK's internals: my VoIP audio session.
package com.zipow.videobox.confapp;

import us.zoom.internal.MeetingState;

public class AudioSessionMgr {
    AudioSessionMgr() {
    }

    /** On connects my audio by VoIP, off disconnects it; false when not in a meeting. */
    public boolean turnOnOffAudioSession(boolean on) {
        MeetingState s = MeetingState.get();
        MeetingState.User me = s.me();
        if (me == null) return false;
        s.setAudioType(me, on ? MeetingState.AUDIO_VOIP : MeetingState.AUDIO_NONE);
        return true;
    }
}
