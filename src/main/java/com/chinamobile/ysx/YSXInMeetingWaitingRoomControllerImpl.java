/*
 * Adapts the Zoom SDK's in-meeting waiting-room controller to the YSX waiting-room interface. Each
 * call fetches the SDK controller afresh and, when none is available, returns false or null
 * without calling through. SDK error codes are mapped to YSX errors by TranferEnumUtil, and SDK
 * user records are copied into new YSX user objects. The class also registers itself as the SDK's
 * waiting-room listener and forwards join and leave events to the single YSX listener stored by
 * addListener, so that listener must be set before SDK events arrive.
 */
package com.chinamobile.ysx;

import com.chinamobile.ysx.utils.TranferEnumUtil;

import java.util.List;

import us.zoom.sdk.InMeetingUserInfo;
import us.zoom.sdk.InMeetingWaitingRoomController;
import us.zoom.sdk.ZoomSDK;

public class YSXInMeetingWaitingRoomControllerImpl implements YSXInMeetingWaitingRoomController, InMeetingWaitingRoomController.InMeetingWaitingRoomListener {
    /**
     * The only target for forwarded join and leave events; addListener replaces it and
     * removeListener sets it to null.
     */
    YSXInMeetingWaitingRoomController.YSXInMeetingWaitingRoomListener ysxInMeetingWaitingRoomListener;

    /**
     * Looked up on every call rather than cached, so each method sees whatever controller the SDK
     * exposes at that moment; the result may be null, and every caller checks for that.
     */
    private InMeetingWaitingRoomController getInMeetingWaitingRoomController() {
        return ZoomSDK.getInstance().getInMeetingService().getInMeetingWaitingRoomController();
    }

    @Override
    public void addListener(YSXInMeetingWaitingRoomListener listener) {
        // Stored before registering with the SDK, so an event delivered right after registration
        // already has a listener to go to.
        this.ysxInMeetingWaitingRoomListener = listener;
        InMeetingWaitingRoomController inMeetingWaitingRoomController = getInMeetingWaitingRoomController();
        if (inMeetingWaitingRoomController != null) {
            // Registers this object, not the caller's listener, so SDK events pass through
            // onWatingRoomUserJoin and onWatingRoomUserLeft before reaching the YSX listener.
            inMeetingWaitingRoomController.addListener(this);
        }
    }

    @Override
    public void removeListener(YSXInMeetingWaitingRoomListener listener) {
        // Clears the stored listener whatever argument is passed, then unregisters this object
        // from the SDK.
        this.ysxInMeetingWaitingRoomListener = null;
        InMeetingWaitingRoomController inMeetingWaitingRoomController = getInMeetingWaitingRoomController();
        if (inMeetingWaitingRoomController != null) {
            inMeetingWaitingRoomController.removeListener(this);
        }
    }

    @Override
    public boolean isSupportWaitingRoom() {
        // Defaults to false, so a missing SDK controller reads the same as no waiting-room
        // support.
        boolean isSupport = false;
        InMeetingWaitingRoomController inMeetingWaitingRoomController = getInMeetingWaitingRoomController();
        if (inMeetingWaitingRoomController != null) {
            isSupport = inMeetingWaitingRoomController.isSupportWaitingRoom();
        }

        return isSupport;
    }

    @Override
    public boolean isSupportWaitingRoomUponEntryFeature() {
        boolean isSupport = false;
        InMeetingWaitingRoomController inMeetingWaitingRoomController = getInMeetingWaitingRoomController();
        if (inMeetingWaitingRoomController != null) {
            isSupport = inMeetingWaitingRoomController.isSupportWaitingRoomUponEntryFeature();
        }

        return isSupport;
    }

    @Override
    public boolean isWaitingRoomOnEntryFlagOn() {
        boolean flag = false;
        InMeetingWaitingRoomController inMeetingWaitingRoomController = getInMeetingWaitingRoomController();
        if (inMeetingWaitingRoomController != null) {
            flag = inMeetingWaitingRoomController.isWaitingRoomOnEntryFlagOn();
        }

        return flag;
    }

    @Override
    public YSXMobileRTCSDKError enableWaitingRoomOnEntry(boolean bEnable) {
        // Stays null when the SDK controller is unavailable, so callers get null rather than an
        // SDK error value.
        YSXMobileRTCSDKError error = null;
        InMeetingWaitingRoomController inMeetingWaitingRoomController = getInMeetingWaitingRoomController();
        if (inMeetingWaitingRoomController != null) {
            error = TranferEnumUtil.tranferMobileRTCSDKError(inMeetingWaitingRoomController.enableWaitingRoomOnEntry(bEnable));
        }

        return error;
    }

    @Override
    public List<Long> getWaitingRoomUserLst() {
        // Null means there was no controller; otherwise the SDK's list is returned as it is.
        List<Long> listReturn = null;
        InMeetingWaitingRoomController inMeetingWaitingRoomController = getInMeetingWaitingRoomController();
        if (inMeetingWaitingRoomController != null) {
            listReturn = inMeetingWaitingRoomController.getWaitingRoomUserLst();
        }

        return listReturn;
    }

    @Override
    public YSXInMeetingUserInfo getWaitingRoomUserInfoByID(long userId) {
        YSXInMeetingUserInfo userInfo = null;
        InMeetingWaitingRoomController inMeetingWaitingRoomController = getInMeetingWaitingRoomController();
        if (inMeetingWaitingRoomController != null) {
            InMeetingUserInfo inMeetingUserInfo = inMeetingWaitingRoomController.getWaitingRoomUserInfoByID(userId);
            // A null SDK user passes through transferInMeetingUserInfo and comes back as null.
            userInfo = transferInMeetingUserInfo(inMeetingUserInfo);
        }

        return userInfo;
    }

    @Override
    public YSXMobileRTCSDKError admitToMeeting(long userId) {
        YSXMobileRTCSDKError error = null;
        InMeetingWaitingRoomController inMeetingWaitingRoomController = getInMeetingWaitingRoomController();
        if (inMeetingWaitingRoomController != null) {
            error = TranferEnumUtil.tranferMobileRTCSDKError(inMeetingWaitingRoomController.admitToMeeting(userId));
        }

        return error;
    }

    @Override
    public YSXMobileRTCSDKError putInWaitingRoom(long userId) {
        YSXMobileRTCSDKError error = null;
        InMeetingWaitingRoomController inMeetingWaitingRoomController = getInMeetingWaitingRoomController();
        if (inMeetingWaitingRoomController != null) {
            error = TranferEnumUtil.tranferMobileRTCSDKError(inMeetingWaitingRoomController.putInWaitingRoom(userId));
        }

        return error;
    }

    /**
     * Builds a new YSX user from the SDK user. Video and audio fields are copied only when the SDK
     * supplies those status objects; otherwise the new object keeps its own values. A user who is
     * not in the waiting room (null) gives null.
     */
    private YSXInMeetingUserInfo transferInMeetingUserInfo(InMeetingUserInfo user) {
        if (user == null) {
            return null;
        }
        YSXInMeetingUserInfo userInfo = new YSXInMeetingUserInfo();
        userInfo.setUserId(user.getUserId());
        userInfo.setUserName(user.getUserName());
        userInfo.setEmail(user.getEmail());
        userInfo.setRaisedHandState(user.isRaisedHand());
        userInfo.setAvatarPath(user.getAvatarPath());

        InMeetingUserInfo.VideoStatus videoStatus = user.getVideoStatus();
        if (videoStatus != null) {
            // Only the sending flag is copied from the SDK video status.
            userInfo.getVideoStatus().setSending(videoStatus.isSending());
        }

        InMeetingUserInfo.AudioStatus audioStatus = user.getAudioStatus();
        if (audioStatus != null) {
            userInfo.getAudioStatus().setMuted(audioStatus.isMuted());
            userInfo.getAudioStatus().setTalking(audioStatus.isTalking());
            userInfo.getAudioStatus().setAudioType(audioStatus.getAudioType());
        }

        return userInfo;
    }


    @Override
    public void onWatingRoomUserJoin(long userId) {
        // Forwards the SDK event unchanged; it relies on addListener having stored a listener.
        ysxInMeetingWaitingRoomListener.onWatingRoomUserJoin(userId);
    }

    @Override
    public void onWatingRoomUserLeft(long userId) {
        ysxInMeetingWaitingRoomListener.onWatingRoomUserLeft(userId);
    }
}
