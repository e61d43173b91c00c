/*
 * Serves meeting settings by forwarding calls to the SDK's MeetingSettingsHelper, which
 * getMeetingSettingsHelper looks up anew on every call and yields only once ZoomSDK reports itself
 * initialized. Until then, setters are dropped without error and getters fall back to fixed
 * values: false for flags, 0 for counts and null for the antibanding string. The instance holds no
 * state, so nothing set before initialization is replayed afterwards. The pair of
 * show-only-custom-invite-item methods skip the SDK and store one boolean through PreferenceUtil,
 * so they work at any time. setNoInviteH323RoomCallOutEnabled has an empty body.
 */
package com.chinamobile.ysx;

import com.chinamobile.ysx.utils.PreferenceUtil;

import us.zoom.sdk.MeetingSettingsHelper;
import us.zoom.sdk.ZoomSDK;

/**
 * 会议设置帮助类实现
 */
public class YSXMeetingSettingsHelperImpl implements YSXMeetingSettingsHelper {

    /**
     * 获取会议设置帮助类
     * @return
     */
    private MeetingSettingsHelper getMeetingSettingsHelper(){
        // The singleton is read on each call rather than cached, so forwarding starts working as
        // soon as SDK initialization completes, with no need to rebuild this object.
        ZoomSDK zmSDK = ZoomSDK.getInstance();
        MeetingSettingsHelper meetingSettingsHelper = null;
        // Without this check the SDK helper would be requested before initialization; instead null
        // is returned, and every forwarding method in this class tests for it.
        if(zmSDK.isInitialized()){
            meetingSettingsHelper = zmSDK.getMeetingSettingsHelper();
        }
        return meetingSettingsHelper;
    }

    /**
     * Setters share one pattern: if the SDK is not initialized the value is discarded rather than
     * queued, so calling them too early has no lasting effect.
     */
    @Override
    public void setAutoConnectVoIPWhenJoinMeeting(boolean enable) {
        MeetingSettingsHelper meetingSettingsHelper = this.getMeetingSettingsHelper();
        if( null != meetingSettingsHelper ) {
            meetingSettingsHelper.setAutoConnectVoIPWhenJoinMeeting(enable);
        }
    }

    /**
     * Getters share one pattern: when uninitialized they return a constant, so false here cannot
     * be told apart from a setting that is really off.
     */
    @Override
    public boolean isAutoConnectVoIPWhenJoinMeetingEnabled() {
        MeetingSettingsHelper meetingSettingsHelper = this.getMeetingSettingsHelper();
        if( null != meetingSettingsHelper ) {
            return meetingSettingsHelper.isAutoConnectVoIPWhenJoinMeetingEnabled();
        }
        return false;
    }

    /**
     * The mute flag is forwarded unchanged; whether it applies to a meeting already in progress is
     * up to the SDK.
     */
    @Override
    public void setMuteMyMicrophoneWhenJoinMeeting(boolean enableMute) {
        MeetingSettingsHelper meetingSettingsHelper = getMeetingSettingsHelper();
        if( null != meetingSettingsHelper ) {
            meetingSettingsHelper.setMuteMyMicrophoneWhenJoinMeeting(enableMute);
        }
    }

    /**
     * Reports false before initialization even if mute was requested earlier, because that earlier
     * request was dropped.
     */
    @Override
    public boolean isMuteMyMicrophoneWhenJoinMeetingEnabled() {
        MeetingSettingsHelper meetingSettingsHelper = getMeetingSettingsHelper();
        if( null != meetingSettingsHelper ) {
            return meetingSettingsHelper.isMuteMyMicrophoneWhenJoinMeetingEnabled();
        }
        return false;
    }

    /**
     * Forwarded as is; see the force start and force stop methods below for other video-on-join
     * switches that are also sent to the SDK.
     */
    @Override
    public void setTurnOffMyVideoWhenJoinMeeting(boolean enable) {
        MeetingSettingsHelper meetingSettingsHelper = getMeetingSettingsHelper();
        if( null != meetingSettingsHelper ) {
            meetingSettingsHelper.setTurnOffMyVideoWhenJoinMeeting(enable);
        }
    }

    /**
     * Same false fallback as the other flag getters.
     */
    @Override
    public boolean isTurnOffMyVideoWhenJoinMeetingEnabled() {
        MeetingSettingsHelper meetingSettingsHelper = getMeetingSettingsHelper();
        if( null != meetingSettingsHelper ) {
            return meetingSettingsHelper.isTurnOffMyVideoWhenJoinMeetingEnabled();
        }
        return false;
    }

    /**
     * Forwarded unchanged when the SDK is ready.
     */
    @Override
    public void setKubiDeviceEnabled(boolean enable) {
        MeetingSettingsHelper meetingSettingsHelper = getMeetingSettingsHelper();
        if( null != meetingSettingsHelper ) {
            meetingSettingsHelper.setKubiDeviceEnabled(enable);
        }
    }

    /**
     * False when the SDK is not initialized.
     */
    @Override
    public boolean isKubiDeviceEnabled() {
        MeetingSettingsHelper meetingSettingsHelper = getMeetingSettingsHelper();
        if( null != meetingSettingsHelper ) {
            return meetingSettingsHelper.isKubiDeviceEnabled();
        }
        return false;
    }

    /**
     * The string is passed through without validation; callers should pass an ANTIBANDING_*
     * constant such as "50hz", since this method does not map or check it.
     */
    @Override
    public void setPreferredCameraAntibanding(String antibanding) {
        MeetingSettingsHelper meetingSettingsHelper = getMeetingSettingsHelper();
        if( null != meetingSettingsHelper ) {
            meetingSettingsHelper.setPreferredCameraAntibanding(antibanding);
        }
    }

    /**
     * Unlike the boolean getters, the fallback here is null rather than a default mode.
     */
    @Override
    public String getPreferredCameraAntibanding() {
        MeetingSettingsHelper meetingSettingsHelper = getMeetingSettingsHelper();
        if( null != meetingSettingsHelper ){
            return meetingSettingsHelper.getPreferredCameraAntibanding();
        }
        // Because of this null, compare as ANTIBANDING_AUTO.equals(value) rather than calling
        // equals on the result.
        return null;
    }

    /**
     * False when uninitialized, which reads as "users without video are shown".
     */
    @Override
    public boolean isHideNoVideoUsersEnabled() {
        MeetingSettingsHelper meetingSettingsHelper = getMeetingSettingsHelper();
        if( null != meetingSettingsHelper ){
            return meetingSettingsHelper.isHideNoVideoUsersEnabled();
        }
        return false;
    }

    /**
     * Dropped silently if called before initialization.
     */
    @Override
    public void setHideNoVideoUsersEnabled(boolean enable) {
        MeetingSettingsHelper meetingSettingsHelper = getMeetingSettingsHelper();
        if( null != meetingSettingsHelper ){
            meetingSettingsHelper.setHideNoVideoUsersEnabled(enable);
        }
    }

    /**
     * Framework may auto change video layout according to the video count.
     */
    @Override
    public boolean isSwitchVideoLayoutAccordingToUserCountEnabled() {
        // Fetched per call like all others; false before initialization.
        MeetingSettingsHelper meetingSettingsHelper = getMeetingSettingsHelper();
        if( null != meetingSettingsHelper ){
            return meetingSettingsHelper.isSwitchVideoLayoutAccordingToUserCountEnabled();
        }
        return false;
    }

    /**
     * Forwarded unchanged; the threshold is a separate setting that the SDK keeps.
     */
    @Override
    public void setSwitchVideoLayoutAccordingToUserCountEnabled(boolean enable){
        MeetingSettingsHelper meetingSettingsHelper = getMeetingSettingsHelper();
        if( null != meetingSettingsHelper ){
            meetingSettingsHelper.setSwitchVideoLayoutAccordingToUserCountEnabled(enable);
        }
    }

    /**
     * Get user count threshold which would trigger the video layout switch if the
     * 'switch video layout according to user count' enabled
     * @return the threshold
     */
    @Override
    public int getSwitchVideoLayoutUserCountThreshold(){
        // Returns 0 when the SDK is not ready, which is not necessarily the SDK's real default
        // threshold.
        MeetingSettingsHelper meetingSettingsHelper = getMeetingSettingsHelper();
        if( null != meetingSettingsHelper ){
            return meetingSettingsHelper.getSwitchVideoLayoutUserCountThreshold();
        }
        return 0;
    }

    @Override
    public void setSwitchVideoLayoutUserCountThreshold(int threshold){
        // No range check here: a value such as -1 or 0 reaches the SDK unchanged.
        MeetingSettingsHelper meetingSettingsHelper = getMeetingSettingsHelper();
        if( null != meetingSettingsHelper ){
            meetingSettingsHelper.setSwitchVideoLayoutUserCountThreshold(threshold);
        }
    }

    /**
     * Parameter true disables the built-in gallery sub views; the flag is forwarded unchanged.
     */
    @Override
    public void setGalleryVideoViewDisabled(boolean disabled) {
        MeetingSettingsHelper meetingSettingsHelper = getMeetingSettingsHelper();
        if( null != meetingSettingsHelper ){
            meetingSettingsHelper.setGalleryVideoViewDisabled(disabled);
        }
    }

    /**
     * The false fallback reports the gallery as enabled even when the real state is unknown.
     */
    @Override
    public boolean isGalleryVideoViewDisabled() {
        MeetingSettingsHelper meetingSettingsHelper = getMeetingSettingsHelper();
        if( null != meetingSettingsHelper ){
            return meetingSettingsHelper.isGalleryVideoViewDisabled();
        }
        return false;
    }

    /**
     * The count is not clamped or validated before forwarding; zero or negative values go straight
     * to the SDK.
     */
    @Override
    public void setGalleryViewCapacity(int count) {
        MeetingSettingsHelper meetingSettingsHelper = getMeetingSettingsHelper();
        if( null != meetingSettingsHelper ){
            meetingSettingsHelper.setGalleryViewCapacity(count);
        }
    }

    /**
     * 0 is returned when uninitialized, so a caller sizing a grid from it must handle zero.
     */
    @Override
    public int getGalleryViewCapacity() {
        MeetingSettingsHelper meetingSettingsHelper = getMeetingSettingsHelper();
        if( null != meetingSettingsHelper ){
            return meetingSettingsHelper.getGalleryViewCapacity();
        }
        return 0;
    }

    /**
     * False before initialization, meaning the toolbar would be reported as tap-to-show.
     */
    @Override
    public boolean isAlwaysShowMeetingToolbarEnabled() {
        MeetingSettingsHelper meetingSettingsHelper = getMeetingSettingsHelper();
        if( null != meetingSettingsHelper ){
            return meetingSettingsHelper.isAlwaysShowMeetingToolbarEnabled();
        }
        return false;
    }

    /**
     * Forwarded only when the SDK helper is available.
     */
    @Override
    public void setAlwaysShowMeetingToolbarEnabled(boolean enabled) {
        MeetingSettingsHelper meetingSettingsHelper = getMeetingSettingsHelper();
        if( null != meetingSettingsHelper ){
            meetingSettingsHelper.setAlwaysShowMeetingToolbarEnabled(enabled);
        }
    }

    /**
     * Get whether enabled "do not display video tile" option on share screen
     * @return true=yes, false=no
     */
    @Override
    public boolean isNoVideoTileOnShareScreenEnabled() {
        // Shares the false fallback of the other getters.
        MeetingSettingsHelper meetingSettingsHelper = getMeetingSettingsHelper();
        if( null != meetingSettingsHelper ){
            return meetingSettingsHelper.isNoVideoTileOnShareScreenEnabled();
        }
        return false;
    }

    /**
     * Named enabled here while the interface calls it enable; behaviour is plain forwarding.
     */
    @Override
    public void setLargeShareVideoSceneEnabled(boolean enabled) {
        MeetingSettingsHelper meetingSettingsHelper = getMeetingSettingsHelper();
        if( null != meetingSettingsHelper ){
            meetingSettingsHelper.setLargeShareVideoSceneEnabled(enabled);
        }
    }

    /**
     * False when the SDK is not initialized.
     */
    @Override
    public boolean isLargeShareVideoSceneEnabled() {
        MeetingSettingsHelper meetingSettingsHelper = getMeetingSettingsHelper();
        if( null != meetingSettingsHelper ){
            return meetingSettingsHelper.isLargeShareVideoSceneEnabled();
        }
        return false;
    }

    /**
     * Configure whether to enable hiding the video tile option on share screen
     * @param enable true=enable, false=disable
     */
    @Override
    public void setNoVideoTileOnShareScreenEnabled(boolean enable) {
        // Writes the flag read by isNoVideoTileOnShareScreenEnabled above.
        MeetingSettingsHelper meetingSettingsHelper = getMeetingSettingsHelper();
        if( null != meetingSettingsHelper ){
            meetingSettingsHelper.setNoVideoTileOnShareScreenEnabled(enable);
        }
    }

    /**
     * Returns false before initialization, so the Leave button is reported as shown.
     */
    @Override
    public boolean isNoLeaveMeetingButtonForHostEnabled() {
        MeetingSettingsHelper meetingSettingsHelper = getMeetingSettingsHelper();
        if( null != meetingSettingsHelper ){
            return meetingSettingsHelper.isNoLeaveMeetingButtonForHostEnabled();
        }
        return false;
    }

    /**
     * Forwarded unchanged to the SDK.
     */
    @Override
    public void setNoLeaveMeetingButtonForHostEnabled(boolean enable) {
        MeetingSettingsHelper meetingSettingsHelper = getMeetingSettingsHelper();
        if( null != meetingSettingsHelper ){
            meetingSettingsHelper.setNoLeaveMeetingButtonForHostEnabled(enable);
        }
    }

    /**
     * False fallback, which the interface describes as "show tip".
     */
    @Override
    public boolean isNoUserJoinOrLeaveTipEnabled() {
        MeetingSettingsHelper meetingSettingsHelper = getMeetingSettingsHelper();
        if( null != meetingSettingsHelper ){
            return meetingSettingsHelper.isNoUserJoinOrLeaveTipEnabled();
        }
        return false;
    }

    /**
     * Pairs with the getter above; dropped when uninitialized.
     */
    @Override
    public void setNoUserJoinOrLeaveTipEnabled(boolean enable) {
        MeetingSettingsHelper meetingSettingsHelper = getMeetingSettingsHelper();
        if( null != meetingSettingsHelper ){
            meetingSettingsHelper.setNoUserJoinOrLeaveTipEnabled(enable);
        }
    }

    /**
     * This setting has no getter in the interface, so its value can't be read back through this
     * class.
     */
    @Override
    public void setHideFullPhoneNumber4PureCallinUser(boolean bHide) {
        MeetingSettingsHelper meetingSettingsHelper = getMeetingSettingsHelper();
        if( null != meetingSettingsHelper ){
            meetingSettingsHelper.setHideFullPhoneNumber4PureCallinUser(bHide);
        }
    }

    /**
     * A false here before initialization means the default UI is assumed.
     */
    @Override
    public boolean isCustomizedMeetingUIEnabled() {
        MeetingSettingsHelper meetingSettingsHelper = getMeetingSettingsHelper();
        if( null != meetingSettingsHelper ){
            return meetingSettingsHelper.isCustomizedMeetingUIEnabled();
        }
        return false;
    }

    /**
     * Like every setter here, this takes effect only after SDK initialization, so it must be
     * called after the SDK is set up.
     */
    @Override
    public void setCustomizedMeetingUIEnabled(boolean enable) {
        MeetingSettingsHelper meetingSettingsHelper = getMeetingSettingsHelper();
        if( null != meetingSettingsHelper ){
            meetingSettingsHelper.setCustomizedMeetingUIEnabled(enable);
        }
    }

    /**
     * The channel id is forwarded as given, including null.
     */
    @Override
    public void setConfNotificatonChannelId(String channelId) {
        MeetingSettingsHelper meetingSettingsHelper = getMeetingSettingsHelper();
        if( null != meetingSettingsHelper ){
            meetingSettingsHelper.setConfNotificatonChannelId(channelId);
        }
    }

    /**
     * Forwarded unchanged; no getter exists for this flag.
     */
    @Override
    public void setClaimHostWithHostKeyActionEnabled(boolean enable) {
        MeetingSettingsHelper meetingSettingsHelper = getMeetingSettingsHelper();
        if( null != meetingSettingsHelper ){
            meetingSettingsHelper.setClaimHostWithHostKeyActionEnabled(enable);
        }
    }

    /**
     * Does nothing.
     */
    @Override
    public void setNoInviteH323RoomCallOutEnabled(boolean enable) {
    }

    /**
     * Parameter true hides the caption icon and notice; forwarded only when the SDK is ready.
     */
    @Override
    public void setClosedCaptionHidden(boolean bHide) {
        MeetingSettingsHelper meetingSettingsHelper = getMeetingSettingsHelper();
        if( null != meetingSettingsHelper ){
            meetingSettingsHelper.setClosedCaptionHidden(bHide);
        }
    }

    /**
     * Reports false before initialization, meaning captions are shown.
     */
    @Override
    public boolean isHideClosedCaption() {
        MeetingSettingsHelper meetingSettingsHelper = getMeetingSettingsHelper();
        if( null != meetingSettingsHelper ){
            return meetingSettingsHelper.isHideClosedCaption();
        }
        return false;
    }

    /**
     * Force start and force stop are sent to the SDK independently; this class does nothing to
     * stop both from being set to true.
     */
    @Override
    public void enableForceAutoStartMyVideoWhenJoinMeeting(boolean enable) {
        MeetingSettingsHelper meetingSettingsHelper = getMeetingSettingsHelper();
        if( null != meetingSettingsHelper ){
            meetingSettingsHelper.enableForceAutoStartMyVideoWhenJoinMeeting(enable);
        }
    }

    /**
     * Counterpart of the force start method; forwarded unchanged.
     */
    @Override
    public void enableForceAutoStopMyVideoWhenJoinMeeting(boolean enable) {
        MeetingSettingsHelper meetingSettingsHelper = getMeetingSettingsHelper();
        if( null != meetingSettingsHelper ){
            meetingSettingsHelper.enableForceAutoStopMyVideoWhenJoinMeeting(enable);
        }
    }

    /**
     * The flag is forwarded exactly as received, with no inversion in this wrapper.
     */
    @Override
    public void disableAutoShowSelectJoinAudioDlgWhenJoinMeeting(boolean enable) {
        MeetingSettingsHelper meetingSettingsHelper = getMeetingSettingsHelper();
        if( null != meetingSettingsHelper ){
            meetingSettingsHelper.disableAutoShowSelectJoinAudioDlgWhenJoinMeeting(enable);
        }
    }

    /**
     * Forwarded only when the SDK helper exists.
     */
    @Override
    public void disableShowMeetingNotification(boolean disable) {
        MeetingSettingsHelper meetingSettingsHelper = getMeetingSettingsHelper();
        if( null != meetingSettingsHelper ){
            meetingSettingsHelper.disableShowMeetingNotification(disable);
        }
    }

    /**
     * Call-in blocking is forwarded, unlike the call-out setter above, whose body is empty.
     */
    @Override
    public void setNoInviteH323RoomCallInEnabled(boolean enable) {
        MeetingSettingsHelper meetingSettingsHelper = getMeetingSettingsHelper();
        if( null != meetingSettingsHelper ){
            meetingSettingsHelper.setNoInviteH323RoomCallInEnabled(enable);
        }
    }

    /**
     * Forwarded unchanged; read back through is720PEnabled.
     */
    @Override
    public void enable720p(boolean enable) {
        MeetingSettingsHelper meetingSettingsHelper = getMeetingSettingsHelper();
        if( null != meetingSettingsHelper ){
            meetingSettingsHelper.enable720p(enable);
        }
    }

    /**
     * False fallback before initialization.
     */
    @Override
    public boolean is720PEnabled() {
        MeetingSettingsHelper meetingSettingsHelper = getMeetingSettingsHelper();
        if( null != meetingSettingsHelper ){
            return meetingSettingsHelper.is720PEnabled();
        }
        return false;
    }

    /**
     * Forwarded unchanged; there is no matching getter.
     */
    @Override
    public void setVideoOnWhenMyShare(boolean videoOn) {
        MeetingSettingsHelper meetingSettingsHelper = getMeetingSettingsHelper();
        if( null != meetingSettingsHelper ){
            meetingSettingsHelper.setVideoOnWhenMyShare(videoOn);
        }

    }

    /**
     * Hides chat UI when true, once the SDK is initialized.
     */
    @Override
    public void disableChatUI(boolean disable) {
        MeetingSettingsHelper meetingSettingsHelper = getMeetingSettingsHelper();
        if( null != meetingSettingsHelper ){
            meetingSettingsHelper.disableChatUI(disable);
        }
    }

    /**
     * True hides the annotation button; the flag passes through unchanged.
     */
    @Override
    public void hideAnnotationInScreenShareToolbar(boolean hideAnnotation) {
        MeetingSettingsHelper meetingSettingsHelper = getMeetingSettingsHelper();
        if( null != meetingSettingsHelper ){
            meetingSettingsHelper.hideAnnotationInScreenShareToolbar(hideAnnotation);
        }
    }

    /**
     * True means hidden; false is also what is returned when uninitialized.
     */
    @Override
    public boolean isHideAnnotationInScreenShareToolbar() {
        MeetingSettingsHelper meetingSettingsHelper = getMeetingSettingsHelper();
        if( null != meetingSettingsHelper ){
            return meetingSettingsHelper.isHideAnnotationInScreenShareToolbar();
        }
        return false;
    }


    /**
     * True hides the stop-share button; forwarded only when the SDK is ready.
     */
    @Override
    public void hideStopShareInScreenShareToolbar(boolean hideStopShare) {
        MeetingSettingsHelper meetingSettingsHelper = getMeetingSettingsHelper();
        if( null != meetingSettingsHelper ){
            meetingSettingsHelper.hideStopShareInScreenShareToolbar(hideStopShare);
        }
    }

    /**
     * Same false fallback as the other getters.
     */
    @Override
    public boolean isHideStopShareInScreenShareToolbar() {
        MeetingSettingsHelper meetingSettingsHelper = getMeetingSettingsHelper();
        if( null != meetingSettingsHelper ){
            return meetingSettingsHelper.isHideStopShareInScreenShareToolbar();
        }
        return false;
    }

    /**
     * The integer is passed without mapping or range checking, so its meaning is whatever the SDK
     * assigns to it.
     */
    @Override
    public void setConfNotificationPriority(int priority) {
        MeetingSettingsHelper meetingSettingsHelper = getMeetingSettingsHelper();
        if( null != meetingSettingsHelper ){
            meetingSettingsHelper.setConfNotificationPriority(priority);
        }
    }

    /**
     * Forwarded unchanged; there is no getter for this flag.
     */
    @Override
    public void hiddenQA(boolean hiddenQA) {
        MeetingSettingsHelper meetingSettingsHelper = getMeetingSettingsHelper();
        if( null != meetingSettingsHelper ){
            meetingSettingsHelper.hiddenQA(hiddenQA);
        }
    }

    /**
     * Forwarded unchanged; there is no getter for this flag.
     */
    @Override
    public void hiddenPoll(boolean hiddenPoll) {
        MeetingSettingsHelper meetingSettingsHelper = getMeetingSettingsHelper();
        if( null != meetingSettingsHelper ){
            meetingSettingsHelper.hiddenPoll(hiddenPoll);
        }
    }

    /**
     * Controls the elapsed-time display while sharing; dropped before initialization.
     */
    @Override
    public void enableShowMyMeetingElapseTime(boolean isShow) {
        MeetingSettingsHelper meetingSettingsHelper = getMeetingSettingsHelper();
        if( null != meetingSettingsHelper ){
            meetingSettingsHelper.enableShowMyMeetingElapseTime(isShow);
        }
    }

    /**
     * Returns false before initialization.
     */
    @Override
    public boolean isShowMyMeetingElapseTimeEnabled() {
        MeetingSettingsHelper meetingSettingsHelper = getMeetingSettingsHelper();
        if( null != meetingSettingsHelper ){
            return meetingSettingsHelper.isShowMyMeetingElapseTimeEnabled();
        }
        return false;
    }

    /**
     * Persisted through PreferenceUtil rather than the SDK, so it works before SDK initialization
     * and is kept wherever PreferenceUtil stores it.
     */
    @Override
    public void setShowOnlyCustomInviteItemInCustomMeetingUi(boolean isSet) {
        // This key string must stay identical to the one in the getter below, or reads will always
        // fall back to false.
        PreferenceUtil.saveBooleanValue("ShowOnlyCustomInviteItemInCustomMeetingUi",isSet);
    }

    @Override
    public boolean isShowOnlyCustomInviteItemInCustomMeetingUi() {
       // Defaults to false when no value has been saved under the key.
       return PreferenceUtil.readBooleanValue("ShowOnlyCustomInviteItemInCustomMeetingUi",false);
    }
}
