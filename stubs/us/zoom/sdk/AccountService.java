// Part of the stand-in for the video-meeting SDK: the logged-in account. It has VoIP audio only (no telephone
// network), records locally only, and may schedule for itself.
package us.zoom.sdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import us.zoom.internal.MeetingState;

public class AccountService {
    private final MeetingState s = MeetingState.get();

    AccountService() {
    }

    public String getAccountName() {
        return s.accountName;
    }

    public String getAccountEmail() {
        return s.email;
    }

    public MeetingItem.AudioType getDefaultAudioOption() {
        return MeetingItem.AudioType.AUDIO_TYPE_VOIP;
    }

    public boolean isTelephonySupported() {
        return false;
    }

    public boolean isThirdPartyAudioSupported() {
        return false;
    }

    public String getDefaultThirdPartyAudioInfo() {
        return "";
    }

    /** A meeting I host is running. */
    public boolean isSignedInUserMeetingOn() {
        MeetingState.User me = s.me();
        return s.loggedIn && me != null && me.host;
    }

    public List<Alternativehost> getCanScheduleForUsersList() {
        if (!s.loggedIn) return new ArrayList<>();
        return new ArrayList<>(Collections.singletonList(new Alternativehost(s.email, s.accountName, "")));
    }

    public boolean isLocalRecordingSupported() {
        return true;
    }

    public boolean isCloudRecordingSupported() {
        return false;
    }

    /** No automatic recording. */
    public MeetingItem.AutoRecordType getDefaultAutoRecordType() {
        return null;
    }
}
