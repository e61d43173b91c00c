/*
 * Adapter for the meeting SDK's in-meeting listener in which every shown callback body is empty,
 * so a subclass only overrides the events it handles and the rest are silently dropped. Its
 * callbacks take the SDK's own types (InMeetingChatMessage, InMeetingEventHandler,
 * MobileRTCMicrophoneError) rather than the YSX wrappers that YSXInMeetingServiceListener uses. It
 * also carries callbacks that the YSX listener lacks, such as the free-meeting reminder, active
 * video and attendee chat privilege events.
 */
package com.chinamobile.ysx;

import java.util.List;

import us.zoom.sdk.InMeetingAudioController;
import us.zoom.sdk.InMeetingChatMessage;
import us.zoom.sdk.InMeetingEventHandler;
import us.zoom.sdk.InMeetingServiceListener;

/**
 * InMeetingServiceListener whose callbacks do nothing; subclasses override only the events they need.
 */
public abstract class AbsInmeetingServiceListener implements InMeetingServiceListener {
    /**
     * Join and leave events deliver lists of user ids, so one call can cover several users at
     * once.
     */
    @Override public void onMeetingUserJoin(List<Long> list) { }
    @Override public void onMeetingUserLeave(List<Long> list) { }
    @Override public void onMeetingUserUpdated(long userId) { }
    @Override public void onMeetingHostChanged(long userId) { }
    @Override public void onMeetingCoHostChanged(long userId) { }
    @Override public void onActiveVideoUserChanged(long userId) { }
    @Override public void onActiveSpeakerVideoUserChanged(long userId) { }
    @Override public void onSpotlightVideoChanged(boolean on) { }
    @Override public void onUserVideoStatusChanged(long userId) { }
    @Override public void onUserNetworkQualityChanged(long userId) { }
    @Override public void onMicrophoneStatusError(InMeetingAudioController.MobileRTCMicrophoneError error) { }
    @Override public void onUserAudioStatusChanged(long userId) { }
    @Override public void onHostAskUnMute(long userId) { }
    @Override public void onUserAudioTypeChanged(long userId) { }
    @Override public void onMyAudioSourceTypeChanged(int type) { }
    @Override public void onLowOrRaiseHandStatusChanged(long userId, boolean isRaiseHand) { }
    /**
     * The default ignores the key bytes; a subclass that needs the key must override this.
     */
    @Override public void onMeetingSecureKeyNotification(byte[] key) { }
    @Override public void onChatMessageReceived(InMeetingChatMessage msg) { }
    @Override public void onSilentModeChanged(boolean inSilentMode) { }
    /**
     * This default never calls the handler, so a subclass that must supply a password or display
     * name has to override this and answer through it.
     */
    @Override public void onMeetingNeedPasswordOrDisplayName(boolean needPassword, boolean needDisplayName, InMeetingEventHandler handler) { }
    @Override public void onWebinarNeedRegister() { }
    @Override public void onJoinWebinarNeedUserNameAndEmail(InMeetingEventHandler handler) { }
    /**
     * As above, this default leaves the handler unused, so no choice about the other meeting is
     * made here.
     */
    @Override public void onMeetingNeedColseOtherMeeting(InMeetingEventHandler handler) { }
    /**
     * Failure codes are dropped unless a subclass overrides this method.
     */
    @Override public void onMeetingFail(int errorCode, int internalErrorCode) { }
    @Override public void onMeetingLeaveComplete(long ret) { }
    @Override public void onHostAskStartVideo(long userId) { }
    @Override public void onFreeMeetingReminder(boolean isOrignalHost, boolean canUpgrade, boolean isFirstGift) { }
    @Override public void onMeetingActiveVideo(long userId) { }
    @Override public void onSinkAttendeeChatPriviledgeChanged(int privilege) { }
    @Override public void onSinkAllowAttendeeChatNotification(int privilege) { }
}
