// Part of the stand-in for the video-meeting SDK: my audio and the host's audio controls.
package us.zoom.sdk;

import us.zoom.internal.MeetingState;
import us.zoom.internal.MeetingState.Meeting;
import us.zoom.internal.MeetingState.User;

import static us.zoom.sdk.MobileRTCSDKError.SDKERR_NO_PERMISSION;
import static us.zoom.sdk.MobileRTCSDKError.SDKERR_SUCCESS;
import static us.zoom.sdk.MobileRTCSDKError.SDKERR_WRONG_USEAGE;

public class InMeetingAudioController {
    public enum MobileRTCMicrophoneError {
        MobileRTCMicrophoneError_MicMuted, MobileRTCMicrophoneError_FeedbackDetected
    }

    private final MeetingState s = MeetingState.get();

    InMeetingAudioController() {
    }

    public boolean isMyAudioMuted() {
        User me = s.me();
        return me != null && me.muted;
    }

    /** Connected audio, and I am host or co-host or the host allows attendees to unmute. */
    public boolean canUnmuteMyAudio() {
        User me = s.me();
        Meeting m = s.m();
        return me != null && me.audioType != MeetingState.AUDIO_NONE && (s.hostOrCohost() || m.allowSelfUnmute);
    }

    public MobileRTCSDKError muteMyAudio(boolean mute) {
        User me = s.me();
        if (me == null || me.audioType == MeetingState.AUDIO_NONE) return SDKERR_WRONG_USEAGE;
        if (!mute && !canUnmuteMyAudio()) return SDKERR_NO_PERMISSION;
        s.mute(me, mute);
        return SDKERR_SUCCESS;
    }

    public boolean isAudioConnected() {
        User me = s.me();
        return me != null && me.audioType != MeetingState.AUDIO_NONE;
    }

    public MobileRTCSDKError disconnectAudio() {
        if (!isAudioConnected()) return SDKERR_WRONG_USEAGE;
        s.setAudioType(s.me(), MeetingState.AUDIO_NONE);
        return SDKERR_SUCCESS;
    }

    public MobileRTCSDKError connectAudioWithVoIP() {
        User me = s.me();
        if (me == null || me.audioType == MeetingState.AUDIO_VOIP) return SDKERR_WRONG_USEAGE;
        s.setAudioType(me, MeetingState.AUDIO_VOIP);
        return SDKERR_SUCCESS;
    }

    public boolean canSwitchAudioOutput() {
        User me = s.me();
        return me != null && me.audioType == MeetingState.AUDIO_VOIP;
    }

    public MobileRTCSDKError setLoudSpeakerStatus(boolean on) {
        if (!canSwitchAudioOutput()) return SDKERR_WRONG_USEAGE;
        s.m().loudSpeaker = on;
        return SDKERR_SUCCESS;
    }

    public boolean getLoudSpeakerStatus() {
        Meeting m = s.m();
        return m != null && m.loudSpeaker;
    }

    /** Mutes everyone but hosts and co-hosts; allowUnmuteBySelf says whether they may unmute themselves. */
    public MobileRTCSDKError muteAllAttendeeAudio(boolean allowUnmuteBySelf) {
        return all(true, allowUnmuteBySelf);
    }

    public MobileRTCSDKError unmuteAllAttendeeAudio() {
        return all(false, true);
    }

    private MobileRTCSDKError all(boolean mute, boolean allowSelfUnmute) {
        MobileRTCSDKError e = s.hostCheck(true);
        if (e != null) return e;
        Meeting m = s.m();
        m.allowSelfUnmute = allowSelfUnmute;
        for (User u : m.users.values()) if (!u.host && !u.cohost && !u.waiting) s.mute(u, mute);
        return SDKERR_SUCCESS;
    }

    /** Participants who join later come in muted. */
    public MobileRTCSDKError setMuteOnEntry(boolean mute) {
        MobileRTCSDKError e = s.hostCheck(true);
        if (e != null) return e;
        s.m().muteOnEntry = mute;
        return SDKERR_SUCCESS;
    }

    public boolean isMuteOnEntryOn() {
        Meeting m = s.m();
        return m != null && m.muteOnEntry;
    }
}
