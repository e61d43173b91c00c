// Part of the stand-in for the video-meeting SDK's internals: the webinar Q&A component's user addresses.
package com.zipow.videobox.confapp.qa;

import us.zoom.internal.MeetingState;

public class ZoomQAComponent {
    /** A participant's address: zoom id @ conference domain. */
    public static String jid(MeetingState.User u) {
        String domain = MeetingState.get().domain;
        return u.zoomId + "@" + (MeetingState.empty(domain) ? "localhost" : domain);
    }

    public String getUserJIDByNodeID(long nodeId) {
        MeetingState.User u = MeetingState.get().user(nodeId);
        return u == null ? null : jid(u);
    }
}
