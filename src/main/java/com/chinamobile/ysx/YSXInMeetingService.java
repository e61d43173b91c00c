/*
 * Entry point for work inside a live meeting: participants and roles, topic, number, URL and
 * password, host and co-host actions, hand raising, leaving, and encryption keys. It also hands
 * out the per-feature controllers for audio, video, share, chat, annotation, recording, Q&A,
 * waiting room, remote control, live stream and webinar. Events come back through
 * YSXInMeetingServiceListener instances added with addListener.
 */
package com.chinamobile.ysx;

import android.app.Activity;

import com.zipow.videobox.util.E2EMeetingExternalSessionKey;

import java.util.List;
import java.util.Map;

import us.zoom.sdk.EnumComponentType;

/**
 * 会议内服务: 参会人, 会议属性, 以及各会议内控制器.
 */
public interface YSXInMeetingService {
    void addListener(YSXInMeetingServiceListener listener);

    void removeListener(YSXInMeetingServiceListener listener);

    boolean isMeetingLocked();

    YSXMobileRTCSDKError changeName(String inputName, long userId);

    /**
     * Returns user ids only. getUserInfoById turns each id into a YSXInMeetingUserInfo, and
     * getInMeetingUserCount gives the count without building the list.
     */
    List<Long> getInMeetingUserList();

    long getMyUserID();

    YSXInMeetingUserInfo getMyUserInfo();

    YSXInMeetingUserInfo getUserInfoById(long userId);

    /**
     * makeHost, removeUser, assignCohost and revokeCohost report through YSXMobileRTCSDKError,
     * whereas claimHostWithHostKey returns a plain boolean.
     */
    YSXMobileRTCSDKError makeHost(long userId);

    YSXMobileRTCSDKError removeUser(long userId);

    YSXMobileRTCSDKError setPlayChimeOnOff(boolean on);

    boolean isPlayChimeOn();

    long activeShareUserID();

    boolean isHostUser(long userId);

    boolean isMyself(long userId);

    YSXMobileRTCSDKError raiseMyHand();

    YSXMobileRTCSDKError lowerHand(long userId);

    void leaveCurrentMeeting(boolean end);

    String getCurrentMeetingTopic();

    /**
     * The secure key comes as raw bytes, the same form that onMeetingSecureKeyNotification
     * delivers to listeners.
     */
    byte[] getE2EMeetingSecureKey();

    /**
     * Keys are mapped by the meeting SDK's EnumComponentType, not YSXEnumComponentType, so callers
     * holding the YSX enum must convert it first.
     */
    boolean handleE2EMeetingExternalSessionKeyReady(Map<EnumComponentType, E2EMeetingExternalSessionKey> params, boolean isLeaveMeeting);

    boolean isExternalMeeting();

    boolean isInternalMeeting();

    boolean isFailoverMeeting();

    boolean claimHostWithHostKey(String hostKey);

    boolean isWebinarMeeting();

    void showYSXParticipantsUI(Activity activity, int requestCode);

    void showYSXQAUI(Activity activity, int requestCode);

    YSXMobileRTCSDKError assignCohost(long userId);

    boolean canbeCohost(long userId);

    YSXMobileRTCSDKError revokeCohost(long userId);

    boolean isMeetingHost();

    /**
     * The meeting ID is a String, while getCurrentMeetingNumber returns a long through a separate
     * accessor.
     */
    String getCurrentMeetingID();

    long getCurrentMeetingNumber();

    String getCurrentMeetingUrl();

    String getCurrentMeetingInviteEmailSubject();

    String getCurrentMeetingInviteEmailContent();

    YSXInMeetingAudioController getInMeetingAudioController();

    YSXInMeetingVideoController getInMeetingVideoController();

    YSXInMeetingShareController getInMeetingShareController();

    YSXInMeetingChatController getInMeetingChatController();

    YSXInMeetingAnnotationController getInMeetingAnnotationController();

    /**
     * The share, video and cloud-record controllers returned here declare no members.
     */
    YSXInMeetingCloudRecordController getInMeetingCloudRecordController();

    YSXInMeetingQAController getInMeetingQAController();

    YSXInMeetingWaitingRoomController getInMeetingWaitingRoomController();

    YSXInMeetingRemoteController getInMeetingRemoteController();

    YSXInMeetingLiveStreamController getInMeetingLiveStreamController();

    YSXInMeetingWebinarController getInMeetingWebinarController();

    String getMeetingPassword();

    boolean isMeetingConnected();

    YSXMobileRTCSDKError lockMeeting(boolean lock);

    int getInMeetingUserCount();

    void connectVoip();

    boolean canReclaimHost();

    YSXMobileRTCSDKError reclaimHost();
}
