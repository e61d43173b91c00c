// Part of the stand-in for the video-meeting SDK's internals: the conference manager, a view on the shared
// meeting state with the host commands and the answers to join prompts. Its objects are null outside a meeting.
package com.zipow.videobox.confapp;

import com.zipow.videobox.confapp.bo.BOMgr;
import com.zipow.videobox.confapp.qa.ZoomQAComponent;

import us.zoom.internal.MeetingState;
import us.zoom.internal.MeetingState.Meeting;
import us.zoom.internal.MeetingState.User;

public class ConfMgr {
    /** User commands: allow / disallow an attendee to talk, mute, unmute. */
    private static final int ALLOW_TALK = 27, DISALLOW_TALK = 28, MUTE = 46, UNMUTE = 47;
    /** Conference commands: end the running meeting, allow / disallow panelist video, allow / disallow attendee chat. */
    private static final int END_MEETING = 69, ALLOW_VIDEO = 104, DISALLOW_VIDEO = 105, ALLOW_CHAT = 107, DISALLOW_CHAT = 108;
    private static final ConfMgr INSTANCE = new ConfMgr();
    private final MeetingState s = MeetingState.get();
    private final AudioSessionMgr audio = new AudioSessionMgr();
    private final VideoSessionMgr video = new VideoSessionMgr();
    private final CmmConfStatus confStatus = new CmmConfStatus();
    private final CmmConfContext confContext = new CmmConfContext();
    private final BOMgr boMgr = new BOMgr();
    private final ZoomQAComponent qa = new ZoomQAComponent();

    public static ConfMgr getInstance() {
        return INSTANCE;
    }

    private <T> T inMeeting(T t) {
        return s.m() == null ? null : t;
    }

    public AudioSessionMgr getAudioObj() {
        return inMeeting(audio);
    }

    public VideoSessionMgr getVideoObj() {
        return inMeeting(video);
    }

    public CmmConfStatus getConfStatusObj() {
        return inMeeting(confStatus);
    }

    /** Also while connecting or in the waiting room. */
    public CmmConfContext getConfContext() {
        return s.meeting == null ? null : confContext;
    }

    public BOMgr getBOMgr() {
        return inMeeting(boMgr);
    }

    public ZoomQAComponent getQAComponent() {
        return inMeeting(qa);
    }

    public CmmUser getMyself() {
        User me = s.me();
        return me == null ? null : new CmmUser(me);
    }

    public CmmUser getUserById(long userId) {
        User u = s.user(userId);
        return u == null ? null : new CmmUser(u);
    }

    public boolean isConfConnected() {
        return s.m() != null;
    }

    public boolean isViewOnlyMeeting() {
        User me = s.me();
        return me != null && me.viewOnly;
    }

    public boolean isAllowAttendeeChat() {
        Meeting m = s.m();
        return m != null && m.allowAttendeeChat;
    }

    /** The user with this zoom id started the meeting. */
    public boolean isUserOriginalorAltHost(String zoomId) {
        Meeting m = s.m();
        User u = m == null ? null : m.users.get(m.originalHostId);
        return u != null && u.zoomId.equals(zoomId);
    }

    public boolean handleUserCmd(int cmd, long userId) {
        User u = s.user(userId);
        if (u == null) return false;
        switch (cmd) {
            case MUTE:
            case UNMUTE:
                s.mute(u, cmd == MUTE);
                return true;
            case ALLOW_TALK:
            case DISALLOW_TALK:
                u.canTalk = cmd == ALLOW_TALK;
                MeetingState.fire(s.bridgeListeners, l -> l.onUserStatusChanged(cmd, userId, 0));
                MeetingState.fire(s.sinkListeners, l -> l.onAttendeeCanTalkStatusChanged(userId, u.canTalk, !u.muted));
                return true;
            default:
                return false;
        }
    }

    public boolean handleConfCmd(int cmd) {
        Meeting m = s.m();
        if (m == null) return false;
        switch (cmd) {
            case END_MEETING:
                s.leave(true);
                return true;
            case ALLOW_VIDEO:
            case DISALLOW_VIDEO:
                m.startVideoDisabled = cmd == DISALLOW_VIDEO;
                MeetingState.fire(s.sinkListeners, l -> l.onAllowDisallowStartVideoNotification(cmd == ALLOW_VIDEO));
                return true;
            case ALLOW_CHAT:
            case DISALLOW_CHAT:
                m.allowAttendeeChat = cmd == ALLOW_CHAT;
                MeetingState.fire(s.bridgeListeners, l -> l.onConfStatusChanged2(28, 0));
                return true;
            default:
                return false;
        }
    }

    /** Answers a join prompt with a password and name (cancel gives up joining). */
    public void onUserInputPassword(String password, String name, boolean cancel) {
        Meeting m = s.meeting;
        if (cancel || m == null) {
            s.cancelJoin();
            return;
        }
        m.password = password;
        s.finishJoin(name, null);
    }

    public void onUserConfirmToJoin(boolean confirm, String name) {
        if (confirm) s.finishJoin(name, null);
        else s.cancelJoin();
    }

    public void onUserRegisterWebinar(String name, String email, boolean cancel) {
        if (cancel) s.cancelJoin();
        else if (!MeetingState.empty(email)) s.finishJoin(name, email);
    }

    private User byJid(String jid) {
        Meeting m = s.m();
        if (m == null || jid == null) return null;
        for (User u : m.users.values()) if (jid.equals(ZoomQAComponent.jid(u))) return u;
        return null;
    }

    /** A webinar attendee becomes a panelist (result 101 to the bridge listeners). */
    public boolean promotePanelist(String jid) {
        return role(jid, false, 101);
    }

    public boolean downgradeToAttendee(String jid) {
        return role(jid, true, 102);
    }

    private boolean role(String jid, boolean viewOnly, int cmd) {
        User u = byJid(jid);
        if (u == null || u.viewOnly == viewOnly) return false;
        u.viewOnly = viewOnly;
        u.canTalk = false;
        MeetingState.fire(s.bridgeListeners, l -> l.onConfStatusChanged2(cmd, 0));
        s.inMeeting(l -> l.onMeetingUserUpdated(u.id));
        return true;
    }
}
