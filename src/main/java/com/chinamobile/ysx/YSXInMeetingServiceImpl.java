/*
 * Adapts the Zoom SDK's in-meeting service to the YSX interfaces, in both directions. Calls from
 * the app go through getInMeetingService, which looks up the SDK service again on every call. Each
 * such method forwards the call, converts SDK enums, user objects or chat objects into YSX types,
 * and returns a fixed fallback (null, false, 0, an empty array or an error code) when the SDK has
 * no service. Events go the other way: addListener registers this object with the SDK, and each
 * SDK callback is replayed to every YSX listener in ysxInMeetingServiceListeners. Sub-controllers
 * are built lazily and kept per instance, and connectVoip goes past the SDK service to the
 * conference manager to switch the local audio session on.
 */
package com.chinamobile.ysx;

import android.app.Activity;
import android.text.TextUtils;

import com.chinamobile.ysx.utils.TranferEnumUtil;
import com.chinamobile.ysx.utils.logging.Logcat;
import com.zipow.videobox.confapp.AudioSessionMgr;
import com.zipow.videobox.confapp.CmmConfStatus;
import com.zipow.videobox.confapp.CmmUser;
import com.zipow.videobox.confapp.ConfAppProtos;
import com.zipow.videobox.confapp.ConfMgr;
import com.zipow.videobox.util.ConfLocalHelper;
import com.zipow.videobox.util.E2EMeetingExternalSessionKey;

import java.util.List;
import java.util.Map;

import us.zoom.androidlib.util.IListener;
import us.zoom.androidlib.util.ListenerList;
import us.zoom.sdk.EnumComponentType;
import us.zoom.sdk.InMeetingAudioController;
import us.zoom.sdk.InMeetingChatMessage;
import us.zoom.sdk.InMeetingEventHandler;
import us.zoom.sdk.InMeetingService;
import us.zoom.sdk.InMeetingServiceListener;
import us.zoom.sdk.InMeetingUserInfo;
import us.zoom.sdk.ZoomSDK;

/**
 * Acts both as the YSX facade and as the SDK listener. Its state is the YSX listener list, one
 * shared event handler and the cached controllers, and none of it is reset when a meeting ends.
 */
public class YSXInMeetingServiceImpl implements YSXInMeetingService, InMeetingServiceListener {
    /**
     * Each controller field starts null. Its getter fills it on first use, and the same object is
     * returned after that for the life of this service instance.
     */
    private YSXInMeetingAudioController mInMeetingAudioController;
    private YSXInMeetingVideoController mInMeetingVideoController;
    private YSXInMeetingShareController mInMeetingShareController;
    private YSXInMeetingChatController mInMeetingChatController;
    private YSXInMeetingAnnotationController mInMeetingAnnotationController;
    private YSXInMeetingCloudRecordController mInMeetingCloudRecordController;
    private YSXInMeetingQAController mInMeetingQAController;
    private YSXInMeetingWaitingRoomController mInMeetingWaitingRoomController;
    private YSXInMeetingRemoteController mInMeetingRemoteController;
    private YSXInMeetingLiveStreamController mInMeetingLiveStreamController;
    private YSXInMeetingWebinarController mInMeetingWebinarController;
    /**
     * Holds YSX listeners only. Every SDK callback reads it through getAll and casts each entry to
     * YSXInMeetingServiceListener, so entries of any other type would fail at dispatch.
     */
    ListenerList ysxInMeetingServiceListeners = new ListenerList();
    /**
     * One handler instance, created with this object. It is handed to listeners in the password,
     * webinar-details and close-other-meeting callbacks in place of the handler the SDK passes in.
     */
    YSXInMeetingEventHandler ysxInMeetingEventHandler = new YSXInMeetingEventHandlerImpl();

    /**
     * Not cached, so a service that appears after this object is built is still found. The result
     * may be null, which is why every caller checks it before use.
     */
    private InMeetingService getInMeetingService() {
        return ZoomSDK.getInstance().getInMeetingService();
    }

    @Override
    public void addListener(YSXInMeetingServiceListener listener) {
        // A null listener is only logged. The SDK registration below is skipped as well, so a null
        // add never connects this object to the SDK.
        if (null == listener) {
            Logcat.i("action","YSXInMeetingServiceListener " + listener);
            return;
        }

        ysxInMeetingServiceListeners.add(listener);
        // This object registers with the SDK on every non-null add, not only the first. If the SDK
        // service is absent at that moment, no registration happens, and SDK events reach no YSX
        // listener until a later add succeeds.
        InMeetingService meetingService = getInMeetingService();
        if (meetingService != null) {
            meetingService.addListener(this);
        }
    }

    @Override
    public void removeListener(YSXInMeetingServiceListener listener) {
        // Drops only the YSX listener. This object stays registered with the SDK, so callbacks
        // keep arriving and are replayed to whatever listeners remain, possibly none.
        ysxInMeetingServiceListeners.remove(listener);
    }

    @Override
    public boolean isMeetingLocked() {
        InMeetingService meetingService = getInMeetingService();
        // A missing service reports the meeting as unlocked. Callers cannot tell that apart from a
        // real unlocked meeting.
        if (meetingService != null) {
            return meetingService.isMeetingLocked();
        }

        return false;
    }

    /**
     * Returns null, not an error value, when the SDK service is missing. The same holds for every
     * other method here that returns YSXMobileRTCSDKError except reclaimHost, so callers must
     * check for null before reading the result.
     */
    @Override
    public YSXMobileRTCSDKError changeName(String inputName, long userid) {
        InMeetingService meetingService = getInMeetingService();
        if (meetingService != null) {
            // Only the SDK's result is translated, by TranferEnumUtil. The name and user id go to
            // the SDK unchanged.
            return TranferEnumUtil.tranferMobileRTCSDKError(meetingService.changeName(inputName, userid));
        }

        return null;
    }

    @Override
    public List<Long> getInMeetingUserList() {
        InMeetingService meetingService = getInMeetingService();
        // Returns the SDK's list as it comes, or null with no service, so callers must handle both
        // null and an empty list.
        if (meetingService == null) {
            return null;
        }
        return meetingService.getInMeetingUserList();
    }

    @Override
    public long getMyUserID() {
        InMeetingService meetingService = getInMeetingService();
        if (meetingService != null) {
            return meetingService.getMyUserID();
        }

        // 0 stands for "no id" when the SDK is absent. activeShareUserID and
        // getCurrentMeetingNumber use the same fallback.
        return 0;
    }

    @Override
    public YSXInMeetingUserInfo getMyUserInfo() {
        InMeetingService meetingService = getInMeetingService();
        if (meetingService != null) {
            // transferInMeetingUserInfo itself returns null for a null SDK user. So null here, and
            // in getUserInfoById below, means either that there is no service or that the SDK
            // returned no user.
            return transferInMeetingUserInfo(meetingService.getMyUserInfo());
        }

        return null;
    }

    @Override
    public YSXInMeetingUserInfo getUserInfoById(long userid) {
        InMeetingService meetingService = getInMeetingService();
        if (meetingService != null) {
            return transferInMeetingUserInfo(meetingService.getUserInfoById(userid));
        }

        return null;
    }

    @Override
    public YSXMobileRTCSDKError makeHost(long userId) {
        InMeetingService meetingService = getInMeetingService();
        if (meetingService != null) {
            return TranferEnumUtil.tranferMobileRTCSDKError(meetingService.makeHost(userId));
        }

        return null;
    }

    @Override
    public YSXMobileRTCSDKError removeUser(long userId) {
        InMeetingService meetingService = getInMeetingService();
        if (meetingService != null) {
            return TranferEnumUtil.tranferMobileRTCSDKError(meetingService.removeUser(userId));
        }

        return null;
    }

    @Override
    public YSXMobileRTCSDKError setPlayChimeOnOff(boolean on) {
        InMeetingService meetingService = getInMeetingService();
        if (meetingService != null) {
            // The on/off flag goes straight to the SDK. isPlayChimeOn below reads the SDK state
            // back and reports false when there is no service.
            return TranferEnumUtil.tranferMobileRTCSDKError(meetingService.setPlayChimeOnOff(on));
        }

        return null;
    }

    @Override
    public boolean isPlayChimeOn() {
        InMeetingService meetingService = getInMeetingService();
        if (meetingService != null) {
            return meetingService.isPlayChimeOn();
        }
        return false;
    }

    @Override
    public long activeShareUserID() {
        InMeetingService meetingService = getInMeetingService();
        if (meetingService != null) {
            return meetingService.activeShareUserID();
        }
        return 0;
    }

    @Override
    public boolean isHostUser(long userId) {
        InMeetingService meetingService = getInMeetingService();
        if (meetingService != null) {
            return meetingService.isHostUser(userId);
        }
        return false;
    }

    @Override
    public boolean isMyself(long userid) {
        InMeetingService meetingService = getInMeetingService();
        if (meetingService != null) {
            return meetingService.isMyself(userid);
        }

        return false;
    }

    @Override
    public YSXMobileRTCSDKError raiseMyHand() {
        InMeetingService meetingService = getInMeetingService();
        if (meetingService != null) {
            return TranferEnumUtil.tranferMobileRTCSDKError(meetingService.raiseMyHand());
        }

        return null;
    }

    @Override
    public YSXMobileRTCSDKError lowerHand(long userId) {
        InMeetingService meetingService = getInMeetingService();
        if (meetingService != null) {
            return TranferEnumUtil.tranferMobileRTCSDKError(meetingService.lowerHand(userId));
        }

        return null;
    }

    @Override
    public void leaveCurrentMeeting(boolean end) {
        InMeetingService meetingService = getInMeetingService();
        if (meetingService != null) {
            // The end flag passes straight to the SDK. With no service the call does nothing and
            // reports nothing.
            meetingService.leaveCurrentMeeting(end);
        }
    }

    @Override
    public String getCurrentMeetingTopic() {
        InMeetingService meetingService = getInMeetingService();
        if (meetingService != null) {
            // The meeting topic, ID, URL, invite subject, invite content and password getters all
            // return null without a service. Callers need a null check before using any of these
            // strings.
            return meetingService.getCurrentMeetingTopic();
        }

        return null;
    }
    @Override
    public byte[] getE2EMeetingSecureKey() {
        InMeetingService meetingService = getInMeetingService();
        if (meetingService != null) {
            return meetingService.getE2EMeetingSecureKey();
        }

        // Unlike the other getters, this returns an empty array rather than null when there is no
        // service, so callers can read its length directly in that case.
        return new byte[]{};
    }

    @Override
    public boolean handleE2EMeetingExternalSessionKeyReady(Map<EnumComponentType, E2EMeetingExternalSessionKey> params, boolean isLeaveMeeting) {
        InMeetingService meetingService = getInMeetingService();
        if (meetingService != null) {
            // The map is keyed by the SDK's EnumComponentType, not the YSX type, and is passed
            // through unchanged. false covers both a missing service and the SDK's own result.
            return meetingService.handleE2EMeetingExternalSessionKeyReady(params, isLeaveMeeting);
        }
        return false;
    }

    @Override
    public boolean isExternalMeeting() {
        InMeetingService meetingService = getInMeetingService();
        if(meetingService != null){
            // With no service, isExternalMeeting, isInternalMeeting and isFailoverMeeting all
            // return false, so all three can be false at the same time.
            return meetingService.isExternalMeeting();
        }
        return false;
    }

    @Override
    public boolean isInternalMeeting() {
        InMeetingService meetingService = getInMeetingService();
        if(meetingService != null){
            return meetingService.isInternalMeeting();
        }
        return false;
    }

    @Override
    public boolean isFailoverMeeting() {
        InMeetingService meetingService = getInMeetingService();
        if(meetingService != null){
            return meetingService.isFailoverMeeting();
        }
        return false;
    }

    @Override
    public boolean claimHostWithHostKey(String hostKey) {
        InMeetingService meetingService = getInMeetingService();
        if(meetingService != null){
            // The host key goes to the SDK unchanged. false covers both a missing service and a
            // refusal by the SDK.
            return meetingService.claimHostWithHostKey(hostKey);
        }
        return false;
    }

    @Override
    public boolean isWebinarMeeting() {
        InMeetingService meetingService = getInMeetingService();
        // false with no service, so a webinar cannot be detected before the SDK service exists.
        if (meetingService != null){
            return meetingService.isWebinarMeeting();
        }
        return false;
    }

    @Override
    public void showYSXParticipantsUI(Activity activity, int requestCode) {
        InMeetingService meetingService = getInMeetingService();
        if (meetingService != null) {
            // The YSX method names map onto the SDK's Zoom-named UI calls. The activity and
            // request code pass through unchanged, and nothing opens when there is no service.
            meetingService.showZoomParticipantsUI(activity, requestCode);
        }
    }

    @Override
    public void showYSXQAUI(Activity activity, int requestCode) {
        InMeetingService meetingService = getInMeetingService();
        if (meetingService != null) {
            meetingService.showZoomQAUI(activity, requestCode);
        }
    }

    @Override
    public YSXMobileRTCSDKError assignCohost(long userId) {
        InMeetingService meetingService = getInMeetingService();
        if (meetingService != null){
            return TranferEnumUtil.tranferMobileRTCSDKError(meetingService.assignCohost(userId));
        }
        return null;
    }

    @Override
    public boolean canbeCohost(long userId) {
        InMeetingService meetingService = getInMeetingService();
        if (meetingService != null){
            // false with no service, the same answer as an SDK refusal. assignCohost and
            // revokeCohost around it return null in that case.
            return meetingService.canbeCohost(userId);
        }
        return false;
    }

    @Override
    public YSXMobileRTCSDKError revokeCohost(long userId) {
        InMeetingService meetingService = getInMeetingService();
        if (meetingService != null){
            return TranferEnumUtil.tranferMobileRTCSDKError(meetingService.revokeCohost(userId));
        }
        return null;
    }

    /**
     * Builds a new YSXInMeetingUserInfo from an SDK user. It copies the scalar fields, derives an
     * account id from the email, copies video and audio status field by field and maps the role. A
     * null user gives null.
     */
    private YSXInMeetingUserInfo transferInMeetingUserInfo(InMeetingUserInfo user) {
        if (null == user) {
            return null;
        }

        YSXInMeetingUserInfo info = new YSXInMeetingUserInfo();
        info.setUserId(user.getUserId());
        info.setUserName(user.getUserName());
        info.setEmail(user.getEmail());
        info.setRaisedHandState(user.isRaisedHand());
        info.setAvatarPath(user.getAvatarPath());
        if (TextUtils.isEmpty(user.getEmail())) {
            info.setAccountId("");
        } else if (!user.getEmail().contains("@")) {
            info.setAccountId("");
        } else {
            info.setAccountId(user.getEmail().substring(0, user.getEmail().indexOf("@")));
        }

        // Status values are written into the status objects that info already holds, not swapped
        // in. When the SDK reports no video or audio status, those fields keep the values
        // YSXInMeetingUserInfo starts with.
        InMeetingUserInfo.VideoStatus videoStatus = user.getVideoStatus();
        if (null != videoStatus) {
            info.getVideoStatus().setSending(videoStatus.isSending());
        }

        InMeetingUserInfo.AudioStatus audioStatus = user.getAudioStatus();
        if (null != audioStatus) {
            info.getAudioStatus().setMuted(audioStatus.isMuted());
            info.getAudioStatus().setTalking(audioStatus.isTalking());
            info.getAudioStatus().setAudioType(audioStatus.getAudioType());
        }

        // A null or unlisted SDK role ends up as attendee; see transferInmeetingUserRole.
        info.setInMeetingUserRole(transferInmeetingUserRole(user.getInMeetingUserRole()));
        return info;
    }

    @Override
    public boolean isMeetingHost() {
        InMeetingService meetingService = getInMeetingService();
        if (meetingService != null) {
            return meetingService.isMeetingHost();
        }

        return false;
    }

    @Override
    public String getCurrentMeetingID() {
        InMeetingService meetingService = getInMeetingService();
        if (meetingService != null) {
            // The string ID falls back to null, but getCurrentMeetingNumber below falls back to 0.
            // Code that switches between the two must check for each fallback separately.
            return meetingService.getCurrentMeetingID();
        }

        return null;
    }

    @Override
    public long getCurrentMeetingNumber() {
        InMeetingService meetingService = getInMeetingService();
        if (meetingService != null) {
            return meetingService.getCurrentMeetingNumber();
        }
        return 0;
    }

    @Override
    public String getCurrentMeetingUrl() {
        InMeetingService meetingService = getInMeetingService();
        if (meetingService != null) {
            return meetingService.getCurrentMeetingUrl();
        }
        return null;
    }

    @Override
    public String getCurrentMeetingInviteEmailSubject() {
        InMeetingService meetingService = getInMeetingService();
        if (meetingService != null) {
            return meetingService.getCurrentMeetingInviteEmailSubject();
        }
        return null;
    }

    @Override
    public String getCurrentMeetingInviteEmailContent() {
        InMeetingService meetingService = getInMeetingService();
        if (meetingService != null) {
            return meetingService.getCurrentMeetingInviteEmailContent();
        }
        return null;
    }

    @Override
    public YSXInMeetingAudioController getInMeetingAudioController() {
        // Each controller getter follows this pattern: check the cached field, build the matching
        // Impl on the first request, then return the cached object. Controllers are built with no
        // arguments, so nothing from this service is passed into them.
        if (null == mInMeetingAudioController) {
            mInMeetingAudioController = new YSXInMeetingAudioControllerImpl();
        }
        return mInMeetingAudioController;
    }

    @Override
    public YSXInMeetingVideoController getInMeetingVideoController() {
        if (null == mInMeetingVideoController) {
            mInMeetingVideoController = new YSXInMeetingVideoControllerImpl();
        }
        return mInMeetingVideoController;
    }

    @Override
    public YSXInMeetingShareController getInMeetingShareController() {
        if (null == mInMeetingShareController) {
            mInMeetingShareController = new YSXInMeetingShareControllerImpl();
        }
        return mInMeetingShareController;
    }

    @Override
    public YSXInMeetingChatController getInMeetingChatController() {
        if (null == mInMeetingChatController) {
            mInMeetingChatController = new YSXInMeetingChatControllerImpl();
        }
        return mInMeetingChatController;
    }

    @Override
    public YSXInMeetingAnnotationController getInMeetingAnnotationController() {
        if (null == mInMeetingAnnotationController) {
            mInMeetingAnnotationController = new YSXInMeetingAnnotationControllerImpl();
        }
        return mInMeetingAnnotationController;
    }

    @Override
    public YSXInMeetingCloudRecordController getInMeetingCloudRecordController() {
        if (null == mInMeetingCloudRecordController) {
            mInMeetingCloudRecordController = new YSXInMeetingCloudRecordControllerImpl();
        }
        return mInMeetingCloudRecordController;
    }

    @Override
    public YSXInMeetingQAController getInMeetingQAController() {
        if (null == mInMeetingQAController) {
            mInMeetingQAController = new YSXInMeetingQAControllerImpl();
        }
        return mInMeetingQAController;
    }

    @Override
    public YSXInMeetingWaitingRoomController getInMeetingWaitingRoomController() {
        if (null == mInMeetingWaitingRoomController) {
            mInMeetingWaitingRoomController = new YSXInMeetingWaitingRoomControllerImpl();
        }
        return mInMeetingWaitingRoomController;
    }

    @Override
    public YSXInMeetingRemoteController getInMeetingRemoteController() {
        if (null == mInMeetingRemoteController) {
            mInMeetingRemoteController = new YSXInMeetingRemoteControllerImpl();
        }
        return mInMeetingRemoteController;
    }

    @Override
    public YSXInMeetingLiveStreamController getInMeetingLiveStreamController() {
        if (null == mInMeetingLiveStreamController) {
            mInMeetingLiveStreamController = new YSXInMeetingLiveStreamControllerImpl();
        }
        return mInMeetingLiveStreamController;
    }

    @Override
    public YSXInMeetingWebinarController getInMeetingWebinarController() {
        if (null == mInMeetingWebinarController) {
            mInMeetingWebinarController = new YSXInMeetingWebinarControllerImpl();
        }
        return mInMeetingWebinarController;
    }

    @Override
    public String getMeetingPassword() {
        InMeetingService meetingService = getInMeetingService();
        if (meetingService != null) {
            return meetingService.getMeetingPassword();
        }

        return null;
    }

    @Override
    public boolean isMeetingConnected() {
        InMeetingService meetingService = getInMeetingService();
        if (meetingService != null) {
            // false with no service, so a meeting is reported as not connected before the SDK
            // service exists.
            return meetingService.isMeetingConnected();
        }
        return false;
    }

    @Override
    public YSXMobileRTCSDKError lockMeeting(boolean lock) {
        InMeetingService meetingService = getInMeetingService();
        if (meetingService != null) {
            // The lock flag goes through unchanged. As with the other error-returning calls, a
            // missing service gives null.
            return TranferEnumUtil.tranferMobileRTCSDKError(meetingService.lockMeeting(lock));
        }
        return null;
    }

    @Override
    public int getInMeetingUserCount() {
        InMeetingService meetingService = getInMeetingService();
        if (meetingService != null) {
            // 0 with no service, which callers cannot tell apart from an empty meeting.
            return meetingService.getInMeetingUserCount();
        }

        return 0;
    }

    /**
     * Each forwarding callback below follows one pattern: optionally log, fetch the listener array
     * with getAll, skip dispatch if it is null, and call the matching method on each listener in
     * array order.
     */
    @Override
    public void onMeetingUserJoin(List<Long> list) {
        // The log calls list.size() before dispatch, so the SDK must pass a non-null list here and
        // in onMeetingUserLeave.
        Logcat.i("action","onMeetingUserJoin" + list.size());
        IListener[] listeners = ysxInMeetingServiceListeners.getAll();
        if (null != listeners) {
            for (IListener listener : listeners) {
                // addListener adds only YSXInMeetingServiceListener instances, so for entries
                // added through it this cast holds.
                YSXInMeetingServiceListener l = (YSXInMeetingServiceListener) listener;
                l.onMeetingUserJoin(list);
            }
        }
    }

    @Override
    public void onMeetingUserLeave(List<Long> list) {
        Logcat.i("action","onMeetingUserLeave" + list.size());
        IListener[] listeners = ysxInMeetingServiceListeners.getAll();
        if (null != listeners) {
            for (IListener listener : listeners) {
                YSXInMeetingServiceListener l = (YSXInMeetingServiceListener) listener;
                l.onMeetingUserLeave(list);
            }
        }
    }

    @Override
    public void onMeetingUserUpdated(long userId) {
        // Host, co-host, active video and speaker callbacks carry only the user id. Listeners must
        // query getUserInfoById or similar for details.
        Logcat.i("action","onMeetingUserUpdated" + userId);
        IListener[] listeners = ysxInMeetingServiceListeners.getAll();
        if (null != listeners) {
            for (IListener listener : listeners) {
                YSXInMeetingServiceListener l = (YSXInMeetingServiceListener) listener;
                l.onMeetingUserUpdated(userId);
            }
        }
    }

    @Override
    public void onMeetingHostChanged(long userId) {
        Logcat.i("action","onMeetingHostChanged" + userId);
        IListener[] listeners = ysxInMeetingServiceListeners.getAll();
        if (null != listeners) {
            for (IListener listener : listeners) {
                YSXInMeetingServiceListener l = (YSXInMeetingServiceListener) listener;
                l.onMeetingHostChanged(userId);
            }
        }
    }

    /**
     * Forwarded without a log line. The hand-state, secure-key and webinar-registration callbacks
     * below are forwarded the same way.
     */
    @Override
    public void onMeetingCoHostChanged(long userId) {
        IListener[] listeners = ysxInMeetingServiceListeners.getAll();
        if (null != listeners) {
            for (IListener listener : listeners) {
                YSXInMeetingServiceListener l = (YSXInMeetingServiceListener) listener;
                l.onMeetingCoHostChanged(userId);
            }
        }
    }

    @Override
    public void onActiveVideoUserChanged(long userId) {
        Logcat.i("action","onActiveVideoUserChanged " + userId);
        IListener[] listeners = ysxInMeetingServiceListeners.getAll();
        if (null != listeners) {
            for (IListener listener : listeners) {
                YSXInMeetingServiceListener l = (YSXInMeetingServiceListener) listener;
                l.onActiveVideoUserChanged(userId);
            }
        }
    }

    @Override
    public void onActiveSpeakerVideoUserChanged(long userId) {
        Logcat.i("action","onActiveSpeakerVideoUserChanged " + userId);
        IListener[] listeners = ysxInMeetingServiceListeners.getAll();
        if (null != listeners) {
            for (IListener listener : listeners) {
                YSXInMeetingServiceListener l = (YSXInMeetingServiceListener) listener;
                l.onActiveSpeakerVideoUserChanged(userId);
            }
        }
    }

    @Override
    public void onSpotlightVideoChanged(boolean spotlight) {
        // Only the spotlight flag is forwarded; no user id comes with this event.
        Logcat.i("action","onSpotlightVideoChanged " + spotlight);
        IListener[] listeners = ysxInMeetingServiceListeners.getAll();
        if (null != listeners) {
            for (IListener listener : listeners) {
                YSXInMeetingServiceListener l = (YSXInMeetingServiceListener) listener;
                l.onSpotlightVideoChanged(spotlight);
            }
        }
    }

    @Override
    public void onUserVideoStatusChanged(long userId) {
        Logcat.i("action","onUserVideoStatusChanged " + userId);
        IListener[] listeners = ysxInMeetingServiceListeners.getAll();
        if (null != listeners) {
            for (IListener listener : listeners) {
                YSXInMeetingServiceListener l = (YSXInMeetingServiceListener) listener;
                l.onUserVideoStatusChanged(userId);
            }
        }
    }

    @Override
    public void onUserNetworkQualityChanged(long userId) {
        Logcat.i("action","onUserNetworkQualityChanged " + userId);
        IListener[] listeners = ysxInMeetingServiceListeners.getAll();
        if (null != listeners) {
            for (IListener listener : listeners) {
                YSXInMeetingServiceListener l = (YSXInMeetingServiceListener) listener;
                l.onUserNetworkQualityChanged(userId);
            }
        }
    }

    @Override
    public void onMicrophoneStatusError(InMeetingAudioController.MobileRTCMicrophoneError mobileRTCMicrophoneError) {
        Logcat.i("action","onMicrophoneStatusError " + mobileRTCMicrophoneError);
        IListener[] listeners = ysxInMeetingServiceListeners.getAll();
        if (null != listeners) {
            for (IListener listener : listeners) {
                YSXInMeetingServiceListener l = (YSXInMeetingServiceListener) listener;
                // The SDK error is converted again inside the loop for each listener. Any value
                // other than the two known cases becomes MicUnavailable; see
                // transferMobileRTCMicrophoneError.
                l.onMicrophoneStatusError(transferMobileRTCMicrophoneError(mobileRTCMicrophoneError));
            }
        }
    }

    @Override
    public void onUserAudioStatusChanged(long userId) {
        Logcat.i("action","onUserAudioStatusChanged " + userId);
        IListener[] listeners = ysxInMeetingServiceListeners.getAll();
        if (null != listeners) {
            for (IListener listener : listeners) {
                YSXInMeetingServiceListener l = (YSXInMeetingServiceListener) listener;
                l.onUserAudioStatusChanged(userId);
            }
        }
    }

    @Override
    public void onHostAskUnMute(long userId) {
        Logcat.i("action","onHostAskUnMute" + userId);
        IListener[] listeners = ysxInMeetingServiceListeners.getAll();
        if (null != listeners) {
            for (IListener listener : listeners) {
                YSXInMeetingServiceListener l = (YSXInMeetingServiceListener) listener;
                l.onHostAskUnMute(userId);
            }
        }
    }

    @Override
    public void onUserAudioTypeChanged(long userId) {
        Logcat.i("action","onUserAudioTypeChanged" + userId);
        IListener[] listeners = ysxInMeetingServiceListeners.getAll();
        if (null != listeners) {
            for (IListener listener : listeners) {
                YSXInMeetingServiceListener l = (YSXInMeetingServiceListener) listener;
                l.onUserAudioTypeChanged(userId);
            }
        }
    }

    @Override
    public void onMyAudioSourceTypeChanged(int audioSourceType) {
        // The source type stays a raw int and is not translated into a YSX enum.
        Logcat.i("action","onMyAudioSourceTypeChanged " + audioSourceType);
        IListener[] listeners = ysxInMeetingServiceListeners.getAll();
        if (null != listeners) {
            for (IListener listener : listeners) {
                YSXInMeetingServiceListener l = (YSXInMeetingServiceListener) listener;
                l.onMyAudioSourceTypeChanged(audioSourceType);
            }
        }
    }

    @Override
    public void onLowOrRaiseHandStatusChanged(long userId, boolean isRaise) {
        IListener[] listeners = ysxInMeetingServiceListeners.getAll();
        if (null != listeners) {
            for (IListener listener : listeners) {
                YSXInMeetingServiceListener l = (YSXInMeetingServiceListener) listener;
                // The user id and the raised/lowered flag are forwarded unchanged in one call, so
                // listeners get both states through this single method.
                l.onLowOrRaiseHandStatusChanged(userId, isRaise);
            }
        }
    }

    @Override
    public void onMeetingSecureKeyNotification(byte[] bytes) {
        IListener[] listeners = ysxInMeetingServiceListeners.getAll();
        if (null != listeners) {
            for (IListener listener : listeners) {
                YSXInMeetingServiceListener l = (YSXInMeetingServiceListener) listener;
                // The same byte array object is handed to every listener, so a listener that
                // changes it changes what later listeners receive.
                l.onMeetingSecureKeyNotification(bytes);
            }
        }
    }

    @Override
    public void onChatMessageReceived(InMeetingChatMessage inMeetingChatMessage) {
        // The message's getters are called for this log line before dispatch, so the SDK must pass
        // a non-null message.
        Logcat.i("action","inMeetingChatMessage " + inMeetingChatMessage.getSenderUserId() + inMeetingChatMessage.getReceiverDisplayName() +
                inMeetingChatMessage.getContent());
        IListener[] listeners = ysxInMeetingServiceListeners.getAll();
        if (null != listeners) {
            for (IListener listener : listeners) {
                YSXInMeetingServiceListener l = (YSXInMeetingServiceListener) listener;
                // A new YSXInMeetingChatMessage is built for each listener, so listeners get
                // separate objects holding equal values.
                l.onChatMessageReceived(transferInMeetingChatMessage(inMeetingChatMessage));
            }
        }
    }

    @Override
    public void onSilentModeChanged(boolean inSilentMode) {
        Logcat.i("action","onMyAudioSourceTypeChanged " + inSilentMode);
        IListener[] listeners = ysxInMeetingServiceListeners.getAll();
        if (null != listeners) {
            for (IListener listener : listeners) {
                YSXInMeetingServiceListener l = (YSXInMeetingServiceListener) listener;
                l.onSilentModeChanged(inSilentMode);
            }
        }
    }

    @Override
    public void onMeetingNeedPasswordOrDisplayName(boolean needPassword, boolean needDisplayName, InMeetingEventHandler inMeetingEventHandler) {
        Logcat.i("action","onMeetingNeedPasswordOrDisplayName" + needPassword + needDisplayName);
        IListener[] listeners = ysxInMeetingServiceListeners.getAll();
        if (null != listeners) {
            for (IListener listener : listeners) {
                YSXInMeetingServiceListener l = (YSXInMeetingServiceListener) listener;
                // The SDK's inMeetingEventHandler argument is not forwarded. Listeners get the
                // shared ysxInMeetingEventHandler field, so they never touch the handler object
                // the SDK supplied with this call.
                l.onMeetingNeedPasswordOrDisplayName(needPassword, needDisplayName, ysxInMeetingEventHandler);
            }
        }
    }

    @Override
    public void onWebinarNeedRegister() {
        IListener[] listeners = ysxInMeetingServiceListeners.getAll();
        if (null != listeners) {
            for (IListener listener : listeners) {
                YSXInMeetingServiceListener l = (YSXInMeetingServiceListener) listener;
                l.onWebinarNeedRegister();
            }
        }
    }

    @Override
    public void onJoinWebinarNeedUserNameAndEmail(InMeetingEventHandler inMeetingEventHandler) {
        IListener[] listeners = ysxInMeetingServiceListeners.getAll();
        if (null != listeners) {
            for (IListener listener : listeners) {
                YSXInMeetingServiceListener l = (YSXInMeetingServiceListener) listener;
                // Same substitution as for the password prompt: the shared YSX handler goes out,
                // and the SDK handler argument is left unused.
                l.onJoinWebinarNeedUserNameAndEmail(ysxInMeetingEventHandler);
            }
        }
    }

    @Override
    public void onMeetingNeedColseOtherMeeting(InMeetingEventHandler inMeetingEventHandler) {
        Logcat.i("action","onMeetingNeedColseOtherMeeting");
        IListener[] listeners = ysxInMeetingServiceListeners.getAll();
        if (null != listeners) {
            for (IListener listener : listeners) {
                YSXInMeetingServiceListener l = (YSXInMeetingServiceListener) listener;
                // Same substitution again; the SDK handler passed in is ignored.
                l.onMeetingNeedColseOtherMeeting(ysxInMeetingEventHandler);
            }
        }
    }

    @Override
    public void onMeetingFail(int errorCode, int internalErrorCode) {
        Logcat.i("action", "onMeetingFail " + errorCode + " " + internalErrorCode);
        IListener[] listeners = ysxInMeetingServiceListeners.getAll();
        if (null != listeners) {
            for (IListener listener : listeners) {
                YSXInMeetingServiceListener l = (YSXInMeetingServiceListener) listener;
                // Both codes are forwarded raw. This event does no translation into YSX error
                // enums.
                l.onMeetingFail(errorCode, internalErrorCode);
            }
        }
    }

    @Override
    public void onMeetingLeaveComplete(long result) {
        Logcat.i("action","onMeetingLeaveComplete" + result);
        IListener[] listeners = ysxInMeetingServiceListeners.getAll();
        if (null != listeners) {
            for (IListener listener : listeners) {
                YSXInMeetingServiceListener l = (YSXInMeetingServiceListener) listener;
                // The leave result is forwarded as the SDK's raw long.
                l.onMeetingLeaveComplete(result);
            }
        }
    }

    /**
     * Copies the seven chat fields one by one. There is no null check, so a null message throws a
     * NullPointerException here.
     */
    private YSXInMeetingChatMessage transferInMeetingChatMessage(InMeetingChatMessage inMeetingChatMessage) {
        YSXInMeetingChatMessage ysxInMeetingChatMessage = new YSXInMeetingChatMessage();
        ysxInMeetingChatMessage.setContent(inMeetingChatMessage.getContent());
        ysxInMeetingChatMessage.setMsgId(inMeetingChatMessage.getMsgId());
        ysxInMeetingChatMessage.setReceiverDisplayName(inMeetingChatMessage.getReceiverDisplayName());
        ysxInMeetingChatMessage.setReceiverUserId(inMeetingChatMessage.getReceiverUserId());
        ysxInMeetingChatMessage.setSenderDisplayName(inMeetingChatMessage.getSenderDisplayName());
        ysxInMeetingChatMessage.setSenderUserId(inMeetingChatMessage.getSenderUserId());
        ysxInMeetingChatMessage.setTime(inMeetingChatMessage.getTime());
        return ysxInMeetingChatMessage;
    }

    /**
     * Compares by identity. MicMuted and FeedbackDetected map to their YSX counterparts, and every
     * other value, null included, becomes MicUnavailable.
     */
    private YSXInMeetingAudioController.YSXMobileRTCMicrophoneError transferMobileRTCMicrophoneError(InMeetingAudioController.MobileRTCMicrophoneError error) {
        if (InMeetingAudioController.MobileRTCMicrophoneError.MobileRTCMicrophoneError_MicMuted == error) {
            return YSXInMeetingAudioController.YSXMobileRTCMicrophoneError.MobileRTCMicrophoneError_MicMuted;
        } else if (InMeetingAudioController.MobileRTCMicrophoneError.MobileRTCMicrophoneError_FeedbackDetected == error) {
            return YSXInMeetingAudioController.YSXMobileRTCMicrophoneError.MobileRTCMicrophoneError_FeedbackDetected;
        }

        return YSXInMeetingAudioController.YSXMobileRTCMicrophoneError.MobileRTCMicrophoneError_MicUnavailable;
    }

    /**
     * Maps five YSX component types one to one. Any other value, including null, falls through to
     * EnumComponentType_AS.
     */
    private EnumComponentType transferYSXEnumComponentType(YSXEnumComponentType ysxEnumComponentType) {
        if (YSXEnumComponentType.EnumComponentType_Def == ysxEnumComponentType) {
            return EnumComponentType.EnumComponentType_Def;
        } else if (YSXEnumComponentType.EnumComponentType_Chat == ysxEnumComponentType) {
            return EnumComponentType.EnumComponentType_Chat;
        } else if (YSXEnumComponentType.EnumComponentType_FT == ysxEnumComponentType) {
            return EnumComponentType.EnumComponentType_FT;
        } else if (YSXEnumComponentType.EnumComponentType_AUDIO == ysxEnumComponentType) {
            return EnumComponentType.EnumComponentType_AUDIO;
        } else if (YSXEnumComponentType.EnumComponentType_VIDEO == ysxEnumComponentType) {
            return EnumComponentType.EnumComponentType_VIDEO;
        }

        return EnumComponentType.EnumComponentType_AS;

    }

    /**
     * Starts from attendee and overwrites it only on an exact match among the six listed SDK
     * roles. A null or unlisted role stays attendee; for example, null gives USERROLE_ATTENDEE.
     */
    private  YSXInMeetingUserInfo.InMeetingUserRole transferInmeetingUserRole(InMeetingUserInfo.InMeetingUserRole userRole) {
        YSXInMeetingUserInfo.InMeetingUserRole role = YSXInMeetingUserInfo.InMeetingUserRole.USERROLE_ATTENDEE;
        if (userRole == InMeetingUserInfo.InMeetingUserRole.USERROLE_ATTENDEE) {
            role = YSXInMeetingUserInfo.InMeetingUserRole.USERROLE_ATTENDEE;
        } else if (userRole == InMeetingUserInfo.InMeetingUserRole.USERROLE_BREAKOUTROOM_MODERATOR) {
            role = YSXInMeetingUserInfo.InMeetingUserRole.USERROLE_BREAKOUTROOM_MODERATOR;
        } else if (userRole == InMeetingUserInfo.InMeetingUserRole.USERROLE_COHOST) {
            role = YSXInMeetingUserInfo.InMeetingUserRole.USERROLE_COHOST;
        } else if (userRole == InMeetingUserInfo.InMeetingUserRole.USERROLE_HOST) {
            role = YSXInMeetingUserInfo.InMeetingUserRole.USERROLE_HOST;
        } else if (userRole == InMeetingUserInfo.InMeetingUserRole.USERROLE_NONE) {
            role = YSXInMeetingUserInfo.InMeetingUserRole.USERROLE_NONE;
        } else if (userRole == InMeetingUserInfo.InMeetingUserRole.USERROLE_PANELIST) {
            role = YSXInMeetingUserInfo.InMeetingUserRole.USERROLE_PANELIST;
        }

        return role;
    }

    @Override
    public void onHostAskStartVideo(long userId) {
        Logcat.i("action","onHostAskStartVideo " + userId);
        IListener[] listeners = ysxInMeetingServiceListeners.getAll();
        if (null != listeners) {
            for (IListener listener : listeners) {
                YSXInMeetingServiceListener l = (YSXInMeetingServiceListener) listener;
                // Logged and then forwarded with only the user id.
                l.onHostAskStartVideo(userId);
            }
        }
    }

    /**
     * These four SDK callbacks are only logged under the "event" tag. They never reach YSX
     * listeners, so a listener cannot learn of them through this service.
     */
    @Override
    public void onFreeMeetingReminder(boolean isHost, boolean canUpgrade, boolean isFirstGift) {
        Logcat.i("event","onFreeMeetingReminder " + isHost + "-" + canUpgrade + "-" + isFirstGift);
    }

    @Override
    public void onMeetingActiveVideo(long userId) {
        Logcat.i("event", "onMeetingActiveVideo " + userId);
    }

    @Override
    public void onSinkAttendeeChatPriviledgeChanged(int privilege) {
        Logcat.i("event", "onSinkAttendeeChatPriviledgeChanged " + privilege);
    }

    @Override
    public void onSinkAllowAttendeeChatNotification(int privilege) {
        Logcat.i("event", "onSinkAllowAttendeeChatNotification " + privilege);
    }

    /**
     * Goes past InMeetingService to the conference manager. It needs the local audio status, the
     * audio session object and the local user, and returns without doing anything if any of them
     * is missing. After those checks the audio type decides the action.
     */
    @Override
    public void connectVoip() {
        ConfAppProtos.CmmAudioStatus audioStatus = ConfLocalHelper.getMySelfAudioStatus();
        AudioSessionMgr audioObj = ConfMgr.getInstance().getAudioObj();
        if (audioObj == null) {
            return;
        }
        // mySelf is fetched only to confirm that the local user exists; its value is not used
        // after the null check.
        CmmUser mySelf = ConfMgr.getInstance().getMyself();
        if (null == mySelf) {
            return;
        }
        if (audioStatus == null)
            return;
        // Traced by value: 0 returns without touching the session; 1 hangs up first and then
        // switches the session on; any other value, such as 2, switches the session on directly.
        long audioType = audioStatus.getAudiotype();
        if (0L == audioType)
            return;
        if (1L == audioType) {
            CmmConfStatus confStatus = ConfMgr.getInstance().getConfStatusObj();
            if (confStatus != null) {
                // A null conf status skips only the hang-up. Control still falls through to
                // switching the audio session on.
                confStatus.hangUp();
            }
        }
        audioObj.turnOnOffAudioSession(true);//true 是开 false 是关
    }

    /**
     * 判断是否可以重新领取主持人权限
     */
    @Override
    public boolean canReclaimHost(){
        InMeetingService meetingService = getInMeetingService();
        if (meetingService != null){
            // false with no service, the same answer as the SDK saying host cannot be reclaimed.
            return meetingService.canReclaimHost();
        }
        return false;
    }

    /**
     * 重新领取主持人权限
     */
    @Override
    public YSXMobileRTCSDKError reclaimHost(){
        InMeetingService meetingService = getInMeetingService();
        if (meetingService != null){
            return TranferEnumUtil.tranferMobileRTCSDKError(meetingService.reclaimHost());
        }
        // Unlike the other error-returning methods, a missing service gives SDKERR_OTHER_ERROR
        // instead of null, so this fallback never hands callers a null.
        return YSXMobileRTCSDKError.SDKERR_OTHER_ERROR;
    }
}
