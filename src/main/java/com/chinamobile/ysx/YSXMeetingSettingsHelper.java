package com.chinamobile.ysx;

/**
 * Meeting option contract used by app code. Most options are a setter paired with a getter. Some
 * are write-only: H323 call-in and call-out, notification channel and priority, chat UI, QA, Poll,
 * the claim host button, phone number hiding and the force-video switches.
 */
public interface YSXMeetingSettingsHelper {
    /**
     * true connects computer audio automatically on join. The getter below reads this option back.
     */
    public void setAutoConnectVoIPWhenJoinMeeting(boolean enable);
    /**
     * An implementation may return false when the setting cannot be read, so false does not prove
     * the option is off.
     */
    public boolean isAutoConnectVoIPWhenJoinMeetingEnabled();
    /**
     * true means the microphone starts muted on join. The parameter is the mute flag, not an
     * on/off flag for the microphone.
     */
    public void setMuteMyMicrophoneWhenJoinMeeting(boolean enableMute);
    /**
     * Same caveat as the VoIP getter: false can also mean the value was unavailable.
     */
    public boolean isMuteMyMicrophoneWhenJoinMeetingEnabled();

    /**
     * 入会关闭视频
     * @param enable
     */
    void setTurnOffMyVideoWhenJoinMeeting(boolean enable);

    /**
     * Reads the option set by setTurnOffMyVideoWhenJoinMeeting. The force-start and force-stop
     * video methods below are separate switches.
     */
    boolean isTurnOffMyVideoWhenJoinMeetingEnabled();
    /**
     * Toggles the Kubi option; isKubiDeviceEnabled reads it back.
     */
    public void setKubiDeviceEnabled(boolean enable);
    public boolean isKubiDeviceEnabled();

    /**
     * Interface fields are implicitly public, static and final, so these four values cannot be
     * reassigned. setPreferredCameraAntibanding expects exactly one of them, and the
     * implementation passes any other string on unchanged.
     */
    public static String ANTIBANDING_AUTO = "auto"; // 自动
    public static String ANTIBANDING_OFF = "off"; // 关闭
    public static String ANTIBANDING_50HZ = "50hz"; // 50hz
    public static String ANTIBANDING_60HZ = "60hz"; // 60hz

    /**
     * Set the camera anti-banding option.
     * @param antibanding method of setting brightness
     * @brief eg: setPreferredCameraAntibanding("off")
     * Must use the predefined ANTIBANDING_* strings
     */
    void setPreferredCameraAntibanding(String antibanding);

    /**
     * Get the camera anti-banding option.
     * @return the anti-banding string.
     * @brief eg: getPreferredCameraAntibanding()
     */
    String getPreferredCameraAntibanding();

    /**
     * true means participants without video are hidden, as set by setHideNoVideoUsersEnabled.
     */
    boolean isHideNoVideoUsersEnabled();

    void setHideNoVideoUsersEnabled(boolean enable);

    /**
     * The threshold from getSwitchVideoLayoutUserCountThreshold only matters while this returns
     * true.
     */
    public boolean isSwitchVideoLayoutAccordingToUserCountEnabled();

    /**
     * Framework may auto change video layout according to the video count.
     */
    public void setSwitchVideoLayoutAccordingToUserCountEnabled(boolean enable);

    /**
     * Get user count threshold which would trigger the video layout switch if the
     * 'switch video layout according to user count' enabled
     *
     * @return the threshold
     */
    public int getSwitchVideoLayoutUserCountThreshold();

    /**
     * Set user count threshold which would trigger the video layout switch if the
     * 'switch video layout according to user count' enabled
     *
     * @param threshold the user count threshold
     */
    public void setSwitchVideoLayoutUserCountThreshold(int threshold);

    /**
     * Set whether disable the video view layouted on gallery by Framework.
<pre>If your App must render the video views layouted by
your self instead of Zoom's gallery layout, call the method to disable the
gallery sub views. <strong>Then</strong> the sub views
will hold in your own render window.<br/>
{@link #isGalleryVideoViewDisabled} return true. </pre>
     * @param disabled false=off, true=on
     */
    void setGalleryVideoViewDisabled(boolean disabled);

    /**
     * Is the view layout on gallery by Framework disabled.
     * @return true=disabled
     */
    boolean isGalleryVideoViewDisabled();

    /**
     * Set the max video view count of gallery view.
     * @param count Max video view count of gallery view
     */
    void setGalleryViewCapacity(int count);

    /**
     * Get the max video view count of gallery view.
     * @return Max video view count of gallery view
     */
    int getGalleryViewCapacity();

    /**
     * Set whether always show meeting toolbar
     * @param enabled true=always show toolbar, false=only show meeting toolbar when tap the video window.
     */
    void setAlwaysShowMeetingToolbarEnabled(boolean enabled);

    /**
     * Get the current configuration of whether always show meeting toolbar
     * @return Whether always show toolbar
     */
    boolean isAlwaysShowMeetingToolbarEnabled();

    /**
     * Get whether enabled "do not display video tile" option on share screen
     * @return true=yes, false=no
     */
    boolean isNoVideoTileOnShareScreenEnabled();

    /**
     * Set whether the large share video scene is enabled
     * @param enable true=enable, false=disable
     */
    void setLargeShareVideoSceneEnabled(boolean enable);

    /**
     * Get whether the large share video scene is enabled
     */
    boolean isLargeShareVideoSceneEnabled();
    /**
     * Configure whether to enable hiding the video tile option on share screen
     * @param enable true=enable, false=disable
     */
    void setNoVideoTileOnShareScreenEnabled(boolean enable);

    /**
     * Whether the current host hide the 'Leave' button on toolbar
     * @return true=yes, false=no
     */
    boolean isNoLeaveMeetingButtonForHostEnabled();

    /**
     * Set whether the current host hide the 'Leave' button on toolbar
     * @param enable false=no, true=yes
     */
    void setNoLeaveMeetingButtonForHostEnabled(boolean enable);

    /**
     * Enable or disable the pure audio user join/leave tip. true:not show tip, false:show tip
     */
    void setNoUserJoinOrLeaveTipEnabled(boolean enable);

    /**
     * Get the pure audio user join/leave tip enabled status.
     * return Enable or disable the pure audio user join/leave tip.
     */
    boolean isNoUserJoinOrLeaveTipEnabled();


    /**
     * Set hide full phone number of pure callin user.
     * @param bHide true: hide full phone number.
     */
    void setHideFullPhoneNumber4PureCallinUser(boolean bHide);

    /**
     * Is the customized meeting UI enabled
     */
    boolean isCustomizedMeetingUIEnabled();

    /**
     * Enable/disable customized meeting UI
     * @param enable set true to enable, set false to disable.
     */
    void setCustomizedMeetingUIEnabled(boolean enable);

    /**
     * Set Meeting Notification Channel ID.
     * @param channelId channelID
     */
    void setConfNotificatonChannelId(String channelId);

    /**
     * Set whether need display claim host button when enter the meeting.
     * @param enable Whether need display the claim host button, true=need
     */
    void setClaimHostWithHostKeyActionEnabled(boolean enable);

    /**
     * Set whether to prohibit the call out to the H323 room
     * @param enable true=prohibited
     */
    void setNoInviteH323RoomCallOutEnabled(boolean enable);

    /**
     * Hide the close caption icon and "on-going meeting is being closed caption" on toolbar
     */
    void setClosedCaptionHidden(boolean hide);

    /**
     * Whether the current close caption icon and "on-going meeting is being closed caption" on toolbar is hidden
     * @return true=is hidden
     */
    boolean isHideClosedCaption();

    /**
     * Auto start my video when join meeting default.
     * true: will auto turn on my video when join meeting, without checking "ListVideoOffWhenJoinMeeting".
     * false: will turn on my video if not in "ListVideoOffWhenJoinMeeting".
     */
    void enableForceAutoStartMyVideoWhenJoinMeeting(boolean enable);

    /**
     * Auto stop my video when join meeting default.
     * true: will auto turn off my video when join meeting, without checking "ListVideoOffWhenJoinMeeting".
     * false: will turn off my video if in "ListVideoOffWhenJoinMeeting", otherwise will turn on my video.
     */
    void enableForceAutoStopMyVideoWhenJoinMeeting(boolean enable);

    /**
     * Disable the prompt for selecting the audio mode when first join the meeting.
     * true: not show select audio dialog, default start in computer audio mode.
     * false: show select audio dialog, to choose start audio mode.
     */
    void disableAutoShowSelectJoinAudioDlgWhenJoinMeeting(boolean enable);

    /**
     * whether to disable the meeting notification in status bar.
     */
    void disableShowMeetingNotification(boolean disable);

    /**
     * whether to disable the H323 room call into the meeting.
     * @param enable：true means disable the call-in to the meeting.
     */
    void setNoInviteH323RoomCallInEnabled(boolean enable);

    /**
     * Set whether the current meeting shares the HD mode
     * @param enable
     */
    void enable720p(boolean enable);

    /**
     * Whether the current meeting share is HD mode
     * @return true=HD is enabled
     */
    boolean is720PEnabled();

    /**
     * Force video on when sharing
     * @param videoOn true = For Personal or Group Settings accounts with Video option for Host and Participants Start Video On on For My Account/Group, turns on video for the host and participants when sharing screen. <p>
     *                false = For Personal or Group Settings accounts with Video option for Host and Participants Start Video Off on For My Account/Group or for Enterprise accounts, will be the same as the default Settings for shared screens. </p>
     */
    void setVideoOnWhenMyShare(boolean videoOn);

    /**
     * Set whether hide all chat UI.
     * @param true：Hide chat UI, false：Do not hide chat UI.
     */
    void disableChatUI(boolean disable);

    /**
     * Enable / disable the annotation in the screen sharing toolbar.
     * @param enable
     */
    void hideAnnotationInScreenShareToolbar(boolean enable);

    /**
     * Whether the current annotation is enabled in the screen sharing toolbar.
     * @return true = not enabled
     */
    boolean isHideAnnotationInScreenShareToolbar();

    /**
     *  Enable / disable the stop sharing in the screen sharing toolbar.
     * @param enable
     */
    void hideStopShareInScreenShareToolbar(boolean enable);

    /**
     * Whether the stop sharing is hidden in the screen sharing toolbar.
     * @return true = hidden
     */
    boolean isHideStopShareInScreenShareToolbar();
    /**
     *  Set meeting notification priority.
     * @param priority
     */
    void setConfNotificationPriority(int priority);


    /**
     * set whether hidden the QA.
     * @param hiddenQA
     */
    void hiddenQA(boolean hiddenQA);

    /**
     * set whether hidden the Poll.
     * @param hiddenPoll
     */
    void hiddenPoll(boolean hiddenPoll);

    /***
     * Display my own meeting elapse time when sharing
     * @param isShow True means showing my own meeting elapse time when sharing, false means not showing.
     */
    void enableShowMyMeetingElapseTime(boolean isShow);

    /**
     * The value of enableShowMyMeetingElapseTime.
     * @return True means showing my own meeting elapse time when sharing, false means not showing.
     */
    boolean isShowMyMeetingElapseTimeEnabled();
    /**
     * Unlike every other option, the implementation persists this one through PreferenceUtil
     * instead of the meeting SDK. It therefore does not depend on SDK initialization.
     */
    void setShowOnlyCustomInviteItemInCustomMeetingUi(boolean isSet);
    /**
     * Returns false when nothing has been saved.
     */
    boolean isShowOnlyCustomInviteItemInCustomMeetingUi();
}
