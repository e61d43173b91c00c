// Part of the stand-in for the video-meeting SDK: remote control of another participant's share, once that
// participant has granted me the privilege (MeetingState.grantRemoteControl). Input goes nowhere (no device).
package us.zoom.sdk;

import us.zoom.internal.MeetingState;
import us.zoom.internal.MeetingState.Meeting;

import static us.zoom.sdk.MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
import static us.zoom.sdk.MobileRTCSDKError.SDKERR_SUCCESS;
import static us.zoom.sdk.MobileRTCSDKError.SDKERR_WRONG_USEAGE;

public class InMeetingRemoteController {
    public interface InMeetingRemoteControlListener {
        void onUserGetRemoteControlPrivilege(long userId);

        void remoteControlStarted(long userId);
    }

    public enum MobileRTCRemoteControlInputType {
        MobileRTCRemoteControl_Del, MobileRTCRemoteControl_Return
    }

    private final MeetingState s = MeetingState.get();

    InMeetingRemoteController() {
    }

    public void addListener(InMeetingRemoteControlListener listener) {
        if (listener != null) s.remoteListeners.add(listener);
    }

    public void removeListener(InMeetingRemoteControlListener listener) {
        s.remoteListeners.remove(listener);
    }

    public boolean hasRemoteControlPrivilegeWithUserId(long userId) {
        Meeting m = s.m();
        return m != null && m.remoteFrom != 0 && m.remoteFrom == userId;
    }

    public MobileRTCSDKError startRemoteControl() {
        Meeting m = s.m();
        if (m == null || m.remoteFrom == 0 || m.remoteControlling) return SDKERR_WRONG_USEAGE;
        return grab(m);
    }

    public boolean isRemoteController() {
        Meeting m = s.m();
        return m != null && m.remoteControlling;
    }

    public MobileRTCSDKError grabRemoteControl() {
        Meeting m = s.m();
        if (m == null || m.remoteFrom == 0) return SDKERR_WRONG_USEAGE;
        return grab(m);
    }

    private MobileRTCSDKError grab(Meeting m) {
        m.remoteControlling = true;
        long from = m.remoteFrom;
        MeetingState.fire(s.remoteListeners, l -> l.remoteControlStarted(from));
        return SDKERR_SUCCESS;
    }

    private MobileRTCSDKError input(boolean valid) {
        if (!isRemoteController()) return SDKERR_WRONG_USEAGE;
        return valid ? SDKERR_SUCCESS : SDKERR_INVALID_PARAMETER;
    }

    private static boolean point(float x, float y) {
        return x >= 0 && y >= 0;
    }

    public MobileRTCSDKError remoteControlSingleTap(float x, float y) {
        return input(point(x, y));
    }

    public MobileRTCSDKError remoteControlDoubleTap(float x, float y) {
        return input(point(x, y));
    }

    public MobileRTCSDKError remoteControlLongPress(float x, float y) {
        return input(point(x, y));
    }

    public MobileRTCSDKError remoteControlDoubleScroll(float dx, float dy) {
        return input(true);
    }

    public MobileRTCSDKError remoteControlSingleMove(float x, float y) {
        return input(point(x, y));
    }

    public MobileRTCSDKError remoteControlCharInput(String text) {
        return input(!MeetingState.empty(text));
    }

    public MobileRTCSDKError remoteControlKeyInput(MobileRTCRemoteControlInputType key) {
        return input(key != null);
    }
}
