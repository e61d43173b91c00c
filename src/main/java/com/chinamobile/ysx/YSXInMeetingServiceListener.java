/*
 * Callbacks for in-meeting events. They mirror the SDK's in-meeting listener but use YSX types for
 * chat messages, microphone errors and event handlers, and the interface extends IListener. Unlike
 * AbsInmeetingServiceListener, it has no free-meeting reminder, active-video or
 * attendee-chat-privilege callback.
 */
package com.chinamobile.ysx;

import java.util.List;

import us.zoom.androidlib.util.IListener;

/**
 * 会议内事件, 由 YSXInMeetingServiceImpl 从会议 SDK 转发.
 */
public interface YSXInMeetingServiceListener extends IListener {
    /**
     * Join and leave pass lists of user ids, while the other user events each carry a single id.
     */
    void onMeetingUserJoin(List<Long> userList);

    void onMeetingUserLeave(List<Long> userList);

    void onMeetingUserUpdated(long userId);

    void onMeetingHostChanged(long userId);

    void onMeetingCoHostChanged(long userId);

    void onActiveVideoUserChanged(long userId);

    void onActiveSpeakerVideoUserChanged(long userId);

    void onSpotlightVideoChanged(boolean on);

    void onUserVideoStatusChanged(long userId);

    void onUserNetworkQualityChanged(long userId);

    void onMicrophoneStatusError(YSXInMeetingAudioController.YSXMobileRTCMicrophoneError error);

    void onUserAudioStatusChanged(long userId);

    void onHostAskUnMute(long userId);

    void onUserAudioTypeChanged(long userId);

    void onMyAudioSourceTypeChanged(int type);

    void onLowOrRaiseHandStatusChanged(long userId, boolean isRaiseHand);

    void onMeetingSecureKeyNotification(byte[] key);

    void onChatMessageReceived(YSXInMeetingChatMessage msg);

    void onSilentModeChanged(boolean inSilentMode);

    /**
     * The listener answers through handler.setMeetingNamePassword, passing the password and
     * display name the user supplies.
     */
    void onMeetingNeedPasswordOrDisplayName(boolean needPassword, boolean needDisplayName, YSXInMeetingEventHandler handler);

    void onWebinarNeedRegister();

    /**
     * The reply goes through handler.setRegisterWebinarInfo with a name and email.
     */
    void onJoinWebinarNeedUserNameAndEmail(YSXInMeetingEventHandler handler);

    /**
     * The reply goes through handler.endOtherMeeting, which returns a boolean.
     */
    void onMeetingNeedColseOtherMeeting(YSXInMeetingEventHandler handler);

    void onMeetingFail(int errorCode, int internalErrorCode);

    void onMeetingLeaveComplete(long ret);

    void onHostAskStartVideo(long userId);
}
