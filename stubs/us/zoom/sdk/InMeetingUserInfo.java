// Part of the stand-in for the video-meeting SDK: what the meeting knows of one participant (read live).
package us.zoom.sdk;

import us.zoom.internal.MeetingState;

public class InMeetingUserInfo {
    public enum InMeetingUserRole {
        USERROLE_NONE, USERROLE_HOST, USERROLE_COHOST, USERROLE_ATTENDEE, USERROLE_PANELIST, USERROLE_BREAKOUTROOM_MODERATOR
    }

    public static class AudioStatus {
        private final MeetingState.User u;

        AudioStatus(MeetingState.User u) {
            this.u = u;
        }

        public boolean isMuted() {
            return u.muted;
        }

        public boolean isTalking() {
            return u.talking && !u.muted;
        }

        /** 0 VoIP, 1 telephone, 2 no audio. */
        public long getAudioType() {
            return u.audioType;
        }
    }

    public static class VideoStatus {
        private final MeetingState.User u;

        VideoStatus(MeetingState.User u) {
            this.u = u;
        }

        public boolean isSending() {
            return u.video;
        }
    }

    private final MeetingState.User u;
    private final boolean webinar;

    InMeetingUserInfo(MeetingState.User u, MeetingState.Meeting m) {
        this.u = u;
        this.webinar = m != null && m.webinar;
    }

    public long getUserId() {
        return u.id;
    }

    public String getUserName() {
        return u.name;
    }

    public String getEmail() {
        return u.email;
    }

    public boolean isRaisedHand() {
        return u.hand;
    }

    /** No pictures in the stand-in. */
    public String getAvatarPath() {
        return "";
    }

    public InMeetingUserRole getInMeetingUserRole() {
        if (u.host) return InMeetingUserRole.USERROLE_HOST;
        if (u.cohost) return InMeetingUserRole.USERROLE_COHOST;
        if (webinar && !u.viewOnly) return InMeetingUserRole.USERROLE_PANELIST;
        return InMeetingUserRole.USERROLE_ATTENDEE;
    }

    public AudioStatus getAudioStatus() {
        return new AudioStatus(u);
    }

    public VideoStatus getVideoStatus() {
        return new VideoStatus(u);
    }

    public boolean isH323User() {
        return u.h323;
    }
}
