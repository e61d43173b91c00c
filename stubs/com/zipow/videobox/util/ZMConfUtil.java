// Part of the stand-in for the video-meeting SDK's internals: conference lookups.
package com.zipow.videobox.util;

import com.zipow.videobox.confapp.qa.ZoomQABuddy;

import us.zoom.internal.MeetingState;

public class ZMConfUtil {
    /** The participant as Q&A sees him; null outside a webinar or for an unknown id. */
    public static ZoomQABuddy getZoomQABuddyByNodeId(long nodeId) {
        MeetingState s = MeetingState.get();
        MeetingState.Meeting m = s.m();
        MeetingState.User u = s.user(nodeId);
        return m == null || !m.webinar || u == null ? null : new ZoomQABuddy(u);
    }
}
