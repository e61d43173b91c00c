/*
 * Snapshot of one participant: ids, name, email, avatar, account, waiting-room and raised-hand
 * flags, role, and three nested status holders. The holders are final, so the same objects last
 * for the life of this one. Callers change status through each holder's setters, since no setter
 * replaces a holder.
 */
package com.chinamobile.ysx;

/**
 * 会议中一个用户的信息. 视频/音频/网络研讨会观众状态对象在构造时创建, 不为 null.
 */
public class YSXInMeetingUserInfo {
    /**
     * The enum has six roles, and USERROLE_NONE is a real constant distinct from an unset (null)
     * role.
     */
    public enum InMeetingUserRole {
        USERROLE_NONE,
        USERROLE_HOST,
        USERROLE_COHOST,
        USERROLE_ATTENDEE,
        USERROLE_PANELIST,
        USERROLE_BREAKOUTROOM_MODERATOR
    }

    /**
     * sending is false until setSending is called.
     */
    public static class VideoStatus {
        private boolean sending;

        public boolean isSending() { return sending; }

        public void setSending(boolean sending) { this.sending = sending; }
    }

    public static class AudioStatus {
        private boolean muted;
        private boolean talking;
        /**
         * audioType is a raw long with no named values, and it reads 0 when unset.
         */
        private long audioType;

        public boolean isMuted() { return muted; }

        public void setMuted(boolean muted) { this.muted = muted; }

        public boolean isTalking() { return talking; }

        public void setTalking(boolean talking) { this.talking = talking; }

        public long getAudioType() { return audioType; }

        public void setAudioType(long audioType) { this.audioType = audioType; }
    }

    /**
     * allowTalk is false until it is set.
     */
    public static class WebinarAttendeeStatus {
        private boolean allowTalk;

        public boolean isAllowTalk() { return allowTalk; }

        public void setAllowTalk(boolean allowTalk) { this.allowTalk = allowTalk; }
    }

    /**
     * userId defaults to 0, and nothing here ties it to the id used to look this object up.
     */
    private long userId;
    private String userName;
    private String email;
    private boolean raisedHand;
    private String avatarPath;
    private String accountId;
    private boolean inWaitingRoom;
    /**
     * The role stays null until setInMeetingUserRole is called, so a switch on it throws
     * NullPointerException unless it is checked first.
     */
    private InMeetingUserRole inMeetingUserRole;
    private final VideoStatus videoStatus = new VideoStatus();
    private final AudioStatus audioStatus = new AudioStatus();
    private final WebinarAttendeeStatus webinarAttendeeStatus = new WebinarAttendeeStatus();

    public long getUserId() { return userId; }

    public void setUserId(long userId) { this.userId = userId; }

    public String getUserName() { return userName; }

    public void setUserName(String userName) { this.userName = userName; }

    public String getEmail() { return email; }

    public void setEmail(String email) { this.email = email; }

    public boolean isRaisedHand() { return raisedHand; }

    public void setRaisedHandState(boolean raisedHand) { this.raisedHand = raisedHand; }

    public String getAvatarPath() { return avatarPath; }

    public void setAvatarPath(String avatarPath) { this.avatarPath = avatarPath; }

    public String getAccountId() { return accountId; }

    public void setAccountId(String accountId) { this.accountId = accountId; }

    public boolean isInWaitingRoom() { return inWaitingRoom; }

    public void setInWaitingRoom(boolean inWaitingRoom) { this.inWaitingRoom = inWaitingRoom; }

    public InMeetingUserRole getInMeetingUserRole() { return inMeetingUserRole; }

    public void setInMeetingUserRole(InMeetingUserRole role) { this.inMeetingUserRole = role; }

    /**
     * Each of these getters returns the live holder, not a copy, so changes made through it show
     * up in this object.
     */
    public VideoStatus getVideoStatus() { return videoStatus; }

    public AudioStatus getAudioStatus() { return audioStatus; }

    public WebinarAttendeeStatus getWebinarAttendeeStatus() { return webinarAttendeeStatus; }
}
