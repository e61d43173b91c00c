/*
 * Remote control of a sharer's screen: check privilege, start or grab control, then send taps,
 * long presses, scrolls, moves, text and keys. Each action returns a YSXMobileRTCSDKError.
 * Listeners hear when a user gets the privilege and when control starts.
 */
package com.chinamobile.ysx;

/**
 * 远程控制共享者的屏幕.
 */
public interface YSXInMeetingRemoteController {
    /**
     * Only two special keys can be sent, delete and return; all other text goes through
     * remoteControlCharInput.
     */
    enum YSXMobileRTCRemoteControlInputType {
        MobileRTCRemoteControl_Del,
        MobileRTCRemoteControl_Return
    }

    interface YSXInMeetingRemoteControlListener {
        void onUserGetRemoteControlPrivilege(long userId);

        void remoteControlStarted(long userId);
    }

    void addListener(YSXInMeetingRemoteControlListener listener);

    void removeListener(YSXInMeetingRemoteControlListener listener);

    boolean hasRemoteControlPrivilegeWithUserId(long userId);

    YSXMobileRTCSDKError startRemoteControl();

    boolean isRemoteController();

    YSXMobileRTCSDKError grabRemoteControl();

    /**
     * Gesture methods take float x and y positions; this interface does not fix their coordinate
     * space.
     */
    YSXMobileRTCSDKError remoteControlSingleTap(float x, float y);

    YSXMobileRTCSDKError remoteControlDoubleTap(float x, float y);

    YSXMobileRTCSDKError remoteControlLongPress(float x, float y);

    YSXMobileRTCSDKError remoteControlDoubleScroll(float x, float y);

    YSXMobileRTCSDKError remoteControlSingleMove(float x, float y);

    YSXMobileRTCSDKError remoteControlCharInput(String text);

    YSXMobileRTCSDKError remoteControlKeyInput(YSXMobileRTCRemoteControlInputType key);
}
