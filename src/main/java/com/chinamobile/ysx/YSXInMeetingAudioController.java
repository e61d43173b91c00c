/*
 * Controls the local user's audio connection, mute state and speaker output. It also lets the host
 * mute one attendee or all attendees and sets mute on entry.
 */
package com.chinamobile.ysx;

/**
 * 会议内音频控制.
 */
public interface YSXInMeetingAudioController {
    /**
     * These are the microphone errors delivered to
     * YSXInMeetingServiceListener.onMicrophoneStatusError.
     */
    enum YSXMobileRTCMicrophoneError {
        MobileRTCMicrophoneError_MicMuted,
        MobileRTCMicrophoneError_FeedbackDetected,
        MobileRTCMicrophoneError_MicUnavailable
    }

    boolean isMyAudioMuted();

    boolean canUnmuteMyAudio();

    YSXMobileRTCSDKError muteMyAudio(boolean mute);

    boolean isAudioConnected();

    YSXMobileRTCSDKError disconnectAudio();

    YSXMobileRTCSDKError connectAudioWithVoIP();

    boolean canSwitchAudioOutput();

    YSXMobileRTCSDKError setLoudSpeakerStatus(boolean on);

    boolean getLoudSpeakerStatus();

    /** 主持人/联席主持人将某个参会人静音或解除静音 */
    YSXMobileRTCSDKError muteAttendeeAudio(boolean isMute, long userId);

    /**
     * allowUnmuteBySelf sets whether muted attendees may unmute themselves; unmuteAllAttendeeAudio
     * takes no such flag.
     */
    YSXMobileRTCSDKError muteAllAttendeeAudio(boolean allowUnmuteBySelf);

    YSXMobileRTCSDKError unmuteAllAttendeeAudio();

    YSXMobileRTCSDKError setMuteOnEntry(boolean mute);

    boolean isMuteOnEntryOn();
}
