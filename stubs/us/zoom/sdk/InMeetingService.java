// Part of the stand-in for the video-meeting SDK: the participants and properties of the meeting I am in, and
// its controllers. Host actions need me to be host (or co-host where noted); changes go to the listeners.
package us.zoom.sdk;

import android.app.Activity;

import com.zipow.videobox.util.E2EMeetingExternalSessionKey;

import java.util.List;
import java.util.Map;

import us.zoom.internal.MeetingState;
import us.zoom.internal.MeetingState.Meeting;
import us.zoom.internal.MeetingState.User;

import static us.zoom.internal.MeetingState.empty;
import static us.zoom.sdk.MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
import static us.zoom.sdk.MobileRTCSDKError.SDKERR_NO_PERMISSION;
import static us.zoom.sdk.MobileRTCSDKError.SDKERR_SUCCESS;
import static us.zoom.sdk.MobileRTCSDKError.SDKERR_WRONG_USEAGE;

public class InMeetingService {
    private final MeetingState s = MeetingState.get();
    private final InMeetingAudioController audio = new InMeetingAudioController();
    private final InMeetingChatController chat = new InMeetingChatController();
    private final InMeetingAnnotationController annotation = new InMeetingAnnotationController();
    private final InMeetingLiveStreamController liveStream = new InMeetingLiveStreamController();
    private final InMeetingQAController qa = new InMeetingQAController();
    private final InMeetingRemoteController remote = new InMeetingRemoteController();
    private final InMeetingWaitingRoomController waitingRoom = new InMeetingWaitingRoomController();
    private final InMeetingShareController share = new InMeetingShareController();

    InMeetingService() {
    }

    public void addListener(InMeetingServiceListener listener) {
        if (listener != null) s.inMeetingListeners.add(listener);
    }

    public boolean isMeetingLocked() {
        Meeting m = s.m();
        return m != null && m.locked;
    }

    public MobileRTCSDKError changeName(String name, long userId) {
        User me = s.me(), u = s.user(userId);
        if (me == null) return SDKERR_WRONG_USEAGE;
        if (u == null || empty(name)) return SDKERR_INVALID_PARAMETER;
        if (u != me && !me.host) return SDKERR_NO_PERMISSION;
        u.name = name;
        s.inMeeting(l -> l.onMeetingUserUpdated(userId));
        return SDKERR_SUCCESS;
    }

    /** A new list each call (callers sort it). */
    public List<Long> getInMeetingUserList() {
        return s.ids(false);
    }

    public long getMyUserID() {
        User me = s.me();
        return me == null ? 0 : me.id;
    }

    public InMeetingUserInfo getMyUserInfo() {
        User me = s.me();
        return me == null ? null : new InMeetingUserInfo(me, s.m());
    }

    public InMeetingUserInfo getUserInfoById(long userId) {
        User u = s.user(userId);
        return u == null ? null : new InMeetingUserInfo(u, s.m());
    }

    public MobileRTCSDKError makeHost(long userId) {
        MobileRTCSDKError e = s.hostCheck(false);
        if (e != null) return e;
        User u = s.user(userId);
        if (u == null || u == s.me() || u.h323) return SDKERR_INVALID_PARAMETER;
        s.setHost(u);
        return SDKERR_SUCCESS;
    }

    public MobileRTCSDKError removeUser(long userId) {
        MobileRTCSDKError e = s.hostCheck(true);
        if (e != null) return e;
        User u = s.user(userId);
        if (u == null || u == s.me() || u.host) return SDKERR_INVALID_PARAMETER;
        s.dropUser(userId);
        return SDKERR_SUCCESS;
    }

    public MobileRTCSDKError setPlayChimeOnOff(boolean on) {
        MobileRTCSDKError e = s.hostCheck(true);
        if (e != null) return e;
        s.m().chime = on;
        return SDKERR_SUCCESS;
    }

    public boolean isPlayChimeOn() {
        Meeting m = s.m();
        return m != null && m.chime;
    }

    public long activeShareUserID() {
        Meeting m = s.m();
        return m == null ? 0 : m.shareUserId;
    }

    public boolean isHostUser(long userId) {
        User u = s.user(userId);
        return u != null && u.host;
    }

    public boolean isMyself(long userId) {
        User me = s.me();
        return me != null && me.id == userId;
    }

    public MobileRTCSDKError raiseMyHand() {
        User me = s.me();
        if (me == null || me.hand) return SDKERR_WRONG_USEAGE;
        me.hand = true;
        s.inMeeting(l -> l.onLowOrRaiseHandStatusChanged(me.id, true));
        return SDKERR_SUCCESS;
    }

    public MobileRTCSDKError lowerHand(long userId) {
        User me = s.me(), u = s.user(userId);
        if (me == null) return SDKERR_WRONG_USEAGE;
        if (u == null || !u.hand) return SDKERR_INVALID_PARAMETER;
        if (u != me && !s.hostOrCohost()) return SDKERR_NO_PERMISSION;
        u.hand = false;
        s.inMeeting(l -> l.onLowOrRaiseHandStatusChanged(userId, false));
        return SDKERR_SUCCESS;
    }

    public void leaveCurrentMeeting(boolean endMeeting) {
        s.leave(endMeeting);
    }

    public String getCurrentMeetingTopic() {
        Meeting m = s.meeting;
        return m == null ? "" : m.topic;
    }

    public byte[] getE2EMeetingSecureKey() {
        Meeting m = s.m();
        return m == null ? new byte[0] : m.secureKey.clone();
    }

    public boolean handleE2EMeetingExternalSessionKeyReady(Map<EnumComponentType, E2EMeetingExternalSessionKey> keys,
                                                           boolean isLeaveMeeting) {
        return s.m() != null && keys != null && !keys.isEmpty();
    }

    /** A meeting I joined (not one I started). */
    public boolean isExternalMeeting() {
        Meeting m = s.m();
        return m != null && !m.mine;
    }

    public boolean isInternalMeeting() {
        Meeting m = s.m();
        return m != null && m.mine;
    }

    /** Without a network there is no fail-over. */
    public boolean isFailoverMeeting() {
        return false;
    }

    /** A host key is 6 to 10 digits; the stand-in knows no account's key, so any such key takes the host role. */
    public boolean claimHostWithHostKey(String hostKey) {
        User me = s.me();
        if (me == null || me.host || hostKey == null || !hostKey.matches("\\d{6,10}")) return false;
        s.setHost(me);
        return true;
    }

    public boolean isWebinarMeeting() {
        Meeting m = s.m();
        return m != null && m.webinar;
    }

    /** The stand-in has no meeting screens. */
    public void showZoomParticipantsUI(Activity activity, int requestCode) {
    }

    /**
     * This body is empty, so no Q&A screen opens and the activity and request code are ignored,
     * whereas the SDK shows its Q&A screen.
     */
    public void showZoomQAUI(Activity activity, int requestCode) {
    }

    public MobileRTCSDKError assignCohost(long userId) {
        MobileRTCSDKError e = s.hostCheck(false);
        if (e != null) return e;
        if (!canbeCohost(userId)) return SDKERR_INVALID_PARAMETER;
        s.user(userId).cohost = true;
        s.inMeeting(l -> l.onMeetingCoHostChanged(userId));
        return SDKERR_SUCCESS;
    }

    public boolean canbeCohost(long userId) {
        User me = s.me(), u = s.user(userId);
        return me != null && me.host && u != null && u != me && !u.host && !u.cohost && !u.h323;
    }

    public MobileRTCSDKError revokeCohost(long userId) {
        MobileRTCSDKError e = s.hostCheck(false);
        if (e != null) return e;
        User u = s.user(userId);
        if (u == null || !u.cohost) return SDKERR_INVALID_PARAMETER;
        u.cohost = false;
        s.inMeeting(l -> l.onMeetingCoHostChanged(userId));
        return SDKERR_SUCCESS;
    }

    public boolean isMeetingHost() {
        User me = s.me();
        return me != null && me.host;
    }

    public String getCurrentMeetingID() {
        Meeting m = s.meeting;
        return m == null ? "" : m.id;
    }

    public long getCurrentMeetingNumber() {
        Meeting m = s.meeting;
        return m == null ? 0 : m.number;
    }

    public String getCurrentMeetingUrl() {
        return s.url();
    }

    public String getMeetingPassword() {
        Meeting m = s.meeting;
        return m == null ? null : m.password;
    }

    public String getCurrentMeetingInviteEmailSubject() {
        Meeting m = s.meeting;
        return m == null ? "" : "Invitation: " + m.topic;
    }

    public String getCurrentMeetingInviteEmailContent() {
        Meeting m = s.meeting;
        if (m == null) return "";
        return "Join " + m.topic + ": " + s.url() + "\nMeeting number: " + m.number
                + (empty(m.password) ? "" : "\nPassword: " + m.password);
    }

    public boolean isMeetingConnected() {
        return s.m() != null;
    }

    public MobileRTCSDKError lockMeeting(boolean lock) {
        MobileRTCSDKError e = s.hostCheck(true);
        if (e != null) return e;
        s.m().locked = lock;
        return SDKERR_SUCCESS;
    }

    public int getInMeetingUserCount() {
        return s.ids(false).size();
    }

    /** I started this meeting and gave the host role away. */
    public boolean canReclaimHost() {
        User me = s.me();
        return me != null && !me.host && s.m().originalHostId == me.id;
    }

    public MobileRTCSDKError reclaimHost() {
        if (!canReclaimHost()) return SDKERR_WRONG_USEAGE;
        s.setHost(s.me());
        return SDKERR_SUCCESS;
    }

    public InMeetingAudioController getInMeetingAudioController() {
        return audio;
    }

    public InMeetingChatController getInMeetingChatController() {
        return chat;
    }

    public InMeetingAnnotationController getInMeetingAnnotationController() {
        return annotation;
    }

    public InMeetingLiveStreamController getInMeetingLiveStreamController() {
        return liveStream;
    }

    public InMeetingQAController getInMeetingQAController() {
        return qa;
    }

    public InMeetingRemoteController getInMeetingRemoteController() {
        return remote;
    }

    public InMeetingWaitingRoomController getInMeetingWaitingRoomController() {
        return waitingRoom;
    }

    public InMeetingShareController getInMeetingShareController() {
        return share;
    }
}
