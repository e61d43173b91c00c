// Part of the stand-in for the video-meeting SDK's internals: facts about the conference I am in.
package com.zipow.videobox.confapp;

import us.zoom.internal.MeetingState;

public class CmmConfContext {
    private final MeetingState s = MeetingState.get();
    private final SDKConfContext sdkConfContext = new SDKConfContext();

    CmmConfContext() {
    }

    /** I am in the waiting room. */
    public boolean inSilentMode() {
        MeetingState.Meeting m = s.meeting;
        MeetingState.User me = m == null ? null : m.users.get(m.myId);
        return me != null && me.waiting;
    }

    public boolean isWebinar() {
        MeetingState.Meeting m = s.m();
        return m != null && m.webinar;
    }

    /** Webinar attendees can be allowed to talk. */
    public boolean isMMRSupportViewOnlyClient() {
        return isWebinar();
    }

    public SDKConfContext getSDKConfContext() {
        return sdkConfContext;
    }
}
