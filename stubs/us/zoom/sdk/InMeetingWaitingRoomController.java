// Part of the stand-in for the video-meeting SDK: the meeting's waiting room. With it on for entry, participants
// who join wait there until a host or co-host admits them.
package us.zoom.sdk;

import java.util.Collections;
import java.util.List;

import us.zoom.internal.MeetingState;
import us.zoom.internal.MeetingState.User;

import static us.zoom.sdk.MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
import static us.zoom.sdk.MobileRTCSDKError.SDKERR_SUCCESS;

public class InMeetingWaitingRoomController {
    public interface InMeetingWaitingRoomListener {
        void onWatingRoomUserJoin(long userId);

        void onWatingRoomUserLeft(long userId);
    }

    private final MeetingState s = MeetingState.get();

    InMeetingWaitingRoomController() {
    }

    public void addListener(InMeetingWaitingRoomListener listener) {
        if (listener != null) s.waitingRoomListeners.add(listener);
    }

    public void removeListener(InMeetingWaitingRoomListener listener) {
        s.waitingRoomListeners.remove(listener);
    }

    public boolean isSupportWaitingRoom() {
        return s.m() != null;
    }

    public boolean isSupportWaitingRoomUponEntryFeature() {
        return s.m() != null;
    }

    public boolean isWaitingRoomOnEntryFlagOn() {
        MeetingState.Meeting m = s.m();
        return m != null && m.waitingRoomOnEntry;
    }

    public MobileRTCSDKError enableWaitingRoomOnEntry(boolean enable) {
        MobileRTCSDKError e = s.hostCheck(true);
        if (e != null) return e;
        s.m().waitingRoomOnEntry = enable;
        return SDKERR_SUCCESS;
    }

    public List<Long> getWaitingRoomUserLst() {
        return s.ids(true);
    }

    public InMeetingUserInfo getWaitingRoomUserInfoByID(long userId) {
        User u = s.waiting(userId);
        return u == null ? null : new InMeetingUserInfo(u, s.m());
    }

    public MobileRTCSDKError admitToMeeting(long userId) {
        MobileRTCSDKError e = s.hostCheck(true);
        if (e != null) return e;
        User u = s.waiting(userId);
        if (u == null) return SDKERR_INVALID_PARAMETER;
        u.waiting = false;
        MeetingState.fire(s.waitingRoomListeners, l -> l.onWatingRoomUserLeft(userId));
        s.inMeeting(l -> l.onMeetingUserJoin(Collections.singletonList(userId)));
        return SDKERR_SUCCESS;
    }

    public MobileRTCSDKError putInWaitingRoom(long userId) {
        MobileRTCSDKError e = s.hostCheck(true);
        if (e != null) return e;
        User u = s.user(userId);
        if (u == null || u == s.me() || u.host) return SDKERR_INVALID_PARAMETER;
        if (s.m().shareUserId == userId) s.share(0);
        u.waiting = true;
        u.cohost = false;
        s.inMeeting(l -> l.onMeetingUserLeave(Collections.singletonList(userId)));
        MeetingState.fire(s.waitingRoomListeners, l -> l.onWatingRoomUserJoin(userId));
        return SDKERR_SUCCESS;
    }
}
