// Part of the stand-in for the video-meeting SDK's internals: a webinar participant as Q&A sees it
// (role 2 host, 1 panelist, 0 attendee).
package com.zipow.videobox.confapp.qa;

import us.zoom.internal.MeetingState;

public class ZoomQABuddy {
    private final MeetingState.User u;

    public ZoomQABuddy(MeetingState.User u) {
        this.u = u;
    }

    public long getNodeID() {
        return u.id;
    }

    public String getName() {
        return u.name;
    }

    public String getEmail() {
        return u.email;
    }

    public boolean getRaiseHandStatus() {
        return u.hand;
    }

    public int getRole() {
        return u.host ? 2 : u.viewOnly ? 0 : 1;
    }

    public boolean isAttendeeCanTalk() {
        return u.viewOnly && u.canTalk;
    }
}
