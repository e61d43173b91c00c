// Part of the stand-in for the video-meeting SDK: the meeting settings, kept as values in the shared state.
// The join-time ones (VoIP, microphone, video) take effect when a meeting is entered.
package us.zoom.sdk;

import us.zoom.internal.MeetingState;

public class MeetingSettingsHelper {
    private final MeetingState s = MeetingState.get();

    MeetingSettingsHelper() {
    }

    /**
     * Each setter only stores its value in the in-memory shared settings map, and a null value
     * removes the entry, whereas the SDK applies these options to its own meeting screens.
     */
    private void put(String name, Object value) {
        if (value == null) s.settings.remove(name);
        else s.settings.put(name, value);
    }

    private boolean is(String name) {
        return s.flag(name);
    }

    private int num(String name) {
        Object v = s.settings.get(name);
        return v instanceof Integer ? (Integer) v : 0;
    }

    public void setAutoConnectVoIPWhenJoinMeeting(boolean enable) { put("AutoConnectVoIPWhenJoinMeeting", enable); }

    public boolean isAutoConnectVoIPWhenJoinMeetingEnabled() { return is("AutoConnectVoIPWhenJoinMeeting"); }

    public void setMuteMyMicrophoneWhenJoinMeeting(boolean enable) { put("MuteMyMicrophoneWhenJoinMeeting", enable); }

    public boolean isMuteMyMicrophoneWhenJoinMeetingEnabled() { return is("MuteMyMicrophoneWhenJoinMeeting"); }

    public void setTurnOffMyVideoWhenJoinMeeting(boolean enable) { put("TurnOffMyVideoWhenJoinMeeting", enable); }

    public boolean isTurnOffMyVideoWhenJoinMeetingEnabled() { return is("TurnOffMyVideoWhenJoinMeeting"); }

    public void setKubiDeviceEnabled(boolean enable) { put("KubiDevice", enable); }

    public boolean isKubiDeviceEnabled() { return is("KubiDevice"); }

    public void setPreferredCameraAntibanding(String antibanding) { put("PreferredCameraAntibanding", antibanding); }

    public String getPreferredCameraAntibanding() { return (String) s.settings.get("PreferredCameraAntibanding"); }

    public boolean isHideNoVideoUsersEnabled() { return is("HideNoVideoUsers"); }

    public void setHideNoVideoUsersEnabled(boolean enable) { put("HideNoVideoUsers", enable); }

    public boolean isSwitchVideoLayoutAccordingToUserCountEnabled() { return is("SwitchVideoLayoutAccordingToUserCount"); }

    public void setSwitchVideoLayoutAccordingToUserCountEnabled(boolean enable) { put("SwitchVideoLayoutAccordingToUserCount", enable); }

    public int getSwitchVideoLayoutUserCountThreshold() { return num("SwitchVideoLayoutUserCountThreshold"); }

    public void setSwitchVideoLayoutUserCountThreshold(int threshold) { put("SwitchVideoLayoutUserCountThreshold", threshold); }

    public void setGalleryVideoViewDisabled(boolean disabled) { put("GalleryVideoViewDisabled", disabled); }

    public boolean isGalleryVideoViewDisabled() { return is("GalleryVideoViewDisabled"); }

    public void setGalleryViewCapacity(int count) { put("GalleryViewCapacity", count); }

    public int getGalleryViewCapacity() { return num("GalleryViewCapacity"); }

    public boolean isAlwaysShowMeetingToolbarEnabled() { return is("AlwaysShowMeetingToolbar"); }

    public void setAlwaysShowMeetingToolbarEnabled(boolean enabled) { put("AlwaysShowMeetingToolbar", enabled); }

    public boolean isNoVideoTileOnShareScreenEnabled() { return is("NoVideoTileOnShareScreen"); }

    public void setLargeShareVideoSceneEnabled(boolean enabled) { put("LargeShareVideoScene", enabled); }

    public boolean isLargeShareVideoSceneEnabled() { return is("LargeShareVideoScene"); }

    public void setNoVideoTileOnShareScreenEnabled(boolean enable) { put("NoVideoTileOnShareScreen", enable); }

    public boolean isNoLeaveMeetingButtonForHostEnabled() { return is("NoLeaveMeetingButtonForHost"); }

    public void setNoLeaveMeetingButtonForHostEnabled(boolean enable) { put("NoLeaveMeetingButtonForHost", enable); }

    public boolean isNoUserJoinOrLeaveTipEnabled() { return is("NoUserJoinOrLeaveTip"); }

    public void setNoUserJoinOrLeaveTipEnabled(boolean enable) { put("NoUserJoinOrLeaveTip", enable); }

    public void setHideFullPhoneNumber4PureCallinUser(boolean hide) { put("HideFullPhoneNumber4PureCallinUser", hide); }

    public boolean isCustomizedMeetingUIEnabled() { return is("CustomizedMeetingUI"); }

    public void setCustomizedMeetingUIEnabled(boolean enable) { put("CustomizedMeetingUI", enable); }

    public void setConfNotificatonChannelId(String channelId) { put("ConfNotificatonChannelId", channelId); }

    public void setClaimHostWithHostKeyActionEnabled(boolean enable) { put("ClaimHostWithHostKeyAction", enable); }

    public void setClosedCaptionHidden(boolean hide) { put("ClosedCaptionHidden", hide); }

    public boolean isHideClosedCaption() { return is("ClosedCaptionHidden"); }

    public void enableForceAutoStartMyVideoWhenJoinMeeting(boolean enable) { put("ForceAutoStartMyVideoWhenJoinMeeting", enable); }

    public void enableForceAutoStopMyVideoWhenJoinMeeting(boolean enable) { put("ForceAutoStopMyVideoWhenJoinMeeting", enable); }

    public void disableAutoShowSelectJoinAudioDlgWhenJoinMeeting(boolean disable) { put("NoSelectJoinAudioDlg", disable); }

    public void disableShowMeetingNotification(boolean disable) { put("NoMeetingNotification", disable); }

    public void setNoInviteH323RoomCallInEnabled(boolean enable) { put("NoInviteH323RoomCallIn", enable); }

    public void enable720p(boolean enable) { put("720p", enable); }

    public boolean is720PEnabled() { return is("720p"); }

    public void setVideoOnWhenMyShare(boolean videoOn) { put("VideoOnWhenMyShare", videoOn); }

    public void disableChatUI(boolean disable) { put("ChatUIDisabled", disable); }

    public void hideAnnotationInScreenShareToolbar(boolean hide) { put("HideAnnotationInScreenShareToolbar", hide); }

    public boolean isHideAnnotationInScreenShareToolbar() { return is("HideAnnotationInScreenShareToolbar"); }

    public void hideStopShareInScreenShareToolbar(boolean hide) { put("HideStopShareInScreenShareToolbar", hide); }

    public boolean isHideStopShareInScreenShareToolbar() { return is("HideStopShareInScreenShareToolbar"); }

    public void setConfNotificationPriority(int priority) { put("ConfNotificationPriority", priority); }

    public void hiddenQA(boolean hidden) { put("HiddenQA", hidden); }

    public void hiddenPoll(boolean hidden) { put("HiddenPoll", hidden); }

    public void enableShowMyMeetingElapseTime(boolean show) { put("ShowMyMeetingElapseTime", show); }

    public boolean isShowMyMeetingElapseTimeEnabled() { return is("ShowMyMeetingElapseTime"); }
}
