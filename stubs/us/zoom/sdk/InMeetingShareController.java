// Part of the stand-in for the video-meeting SDK: who shares in the meeting. My share starts from a
// MobileRTCShareView; listeners get the sharer's id, or -1 when sharing stops.
package us.zoom.sdk;

import us.zoom.internal.MeetingState;

public class InMeetingShareController {
    public interface InMeetingShareListener {
        void onShareActiveUser(long userId);

        void onShareUserReceivingStatus(long userId);
    }

    private final MeetingState s = MeetingState.get();

    InMeetingShareController() {
    }

    public void addListener(InMeetingShareListener listener) {
        if (listener != null) s.shareListeners.add(listener);
    }

    public boolean isSharingOut() {
        MeetingState.Meeting m = s.m();
        return m != null && m.shareUserId != 0 && m.shareUserId == m.myId;
    }

    public boolean isOtherSharing() {
        MeetingState.Meeting m = s.m();
        return m != null && m.shareUserId != 0 && m.shareUserId != m.myId;
    }

    /** Stops my share; false if I am not sharing. */
    public boolean stopShareView() {
        if (!isSharingOut()) return false;
        s.share(0);
        return true;
    }
}
