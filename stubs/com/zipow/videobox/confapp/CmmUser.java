// Part of the stand-in for the video-meeting SDK's internals: one participant of the conference (read live).
package com.zipow.videobox.confapp;

import us.zoom.internal.MeetingState;

public class CmmUser {
    private final MeetingState.User u;

    CmmUser(MeetingState.User u) {
        this.u = u;
    }

    public boolean isHost() {
        return u.host;
    }

    public boolean isCoHost() {
        return u.cohost;
    }

    public long getNodeId() {
        return u.id;
    }

    public String getScreenName() {
        return u.name;
    }

    public String getEmail() {
        return u.email;
    }

    /** In the waiting room. */
    public boolean inSilentMode() {
        return u.waiting;
    }

    public boolean getRaiseHandState() {
        return u.hand;
    }

    /** No pictures in the stand-in. */
    public String getSmallPicPath() {
        return "";
    }

    public boolean isViewOnlyUser() {
        return u.viewOnly;
    }

    public boolean isViewOnlyUserCanTalk() {
        return u.viewOnly && u.canTalk;
    }

    /** No breakout rooms in the stand-in. */
    public boolean isBOModerator() {
        return false;
    }

    public ConfAppProtos.CmmVideoStatus getVideoStatusObj() {
        return new ConfAppProtos.CmmVideoStatus(u.video);
    }

    public ConfAppProtos.CmmAudioStatus getAudioStatusObj() {
        return new ConfAppProtos.CmmAudioStatus(u.audioType, u.muted, u.talking && !u.muted);
    }

    public String getUserZoomID() {
        return u.zoomId;
    }

    public boolean isPureCallInUser() {
        return u.pureCallIn;
    }

    public boolean isH323User() {
        return u.h323;
    }
}
