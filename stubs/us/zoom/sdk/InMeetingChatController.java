// Part of the stand-in for the video-meeting SDK: meeting chat. A sent message is kept with the meeting and
// given to the in-meeting listeners' onChatMessageReceived.
package us.zoom.sdk;

import us.zoom.internal.MeetingState;
import us.zoom.internal.MeetingState.User;

import static us.zoom.internal.MeetingState.empty;

public class InMeetingChatController {
    public enum MobileRTCChatGroup {
        MobileRTCChatGroup_All, MobileRTCChatGroup_Panelists
    }

    private final MeetingState s = MeetingState.get();

    InMeetingChatController() {
    }

    /** Disabled outside a meeting, and for attendees when the host disallowed attendee chat. */
    public boolean isChatDisabled() {
        MeetingState.Meeting m = s.m();
        return m == null || (!m.allowAttendeeChat && !s.hostOrCohost());
    }

    public boolean isPrivateChatDisabled() {
        return isChatDisabled();
    }

    public MobileRTCSDKError sendChatToUser(long userId, String content) {
        if (isChatDisabled()) return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        User to = s.user(userId);
        if (to == null || empty(content)) return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
        return send(to.id, to.name, content);
    }

    public MobileRTCSDKError sendChatToGroup(MobileRTCChatGroup group, String content) {
        if (isChatDisabled()) return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        if (group == null || empty(content)) return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
        return send(0, group == MobileRTCChatGroup.MobileRTCChatGroup_All ? "Everyone" : "Panelists", content);
    }

    private MobileRTCSDKError send(long to, String toName, String content) {
        MeetingState.Meeting m = s.m();
        User me = s.me();
        InMeetingChatMessage msg = new InMeetingChatMessage(m.id + "-" + s.next(), me.id, me.name, to, toName, content);
        m.chat.add(msg);
        s.inMeeting(l -> l.onChatMessageReceived(msg));
        return MobileRTCSDKError.SDKERR_SUCCESS;
    }
}
