/*
 * Adapts the SDK's in-meeting remote-control controller to the YSX interface. Each method looks up
 * the SDK controller afresh and delegates to it; SDK error results are converted to
 * YSXMobileRTCSDKError through TranferEnumUtil, and when no controller is returned the boolean
 * methods give false and the error-returning ones give null. The class registers itself as the
 * SDK's remote-control listener and relays both callbacks to the single YSX listener held in a
 * field, so addListener must run while a controller exists before events arrive.
 */
package com.chinamobile.ysx;

import com.chinamobile.ysx.utils.TranferEnumUtil;

import us.zoom.sdk.InMeetingRemoteController;
import us.zoom.sdk.ZoomSDK;

public class YSXInMeetingRemoteControllerImpl implements YSXInMeetingRemoteController, InMeetingRemoteController.InMeetingRemoteControlListener {
    /**
     * The one caller listener for relayed callbacks; addListener replaces it and removeListener
     * clears it whatever argument is passed.
     */
    YSXInMeetingRemoteControlListener ysxInMeetingRemoteControlListener;

    private InMeetingRemoteController getInMeetingRemoteController() {
        return ZoomSDK.getInstance().getInMeetingService().getInMeetingRemoteController();
    }

    @Override
    public void addListener(YSXInMeetingRemoteControlListener listener) {
        // The SDK controller holds this adapter, not the caller's listener; with no controller
        // present the field is set but nothing is registered.
        this.ysxInMeetingRemoteControlListener = listener;
        InMeetingRemoteController inMeetingRemoteController = getInMeetingRemoteController();
        if (inMeetingRemoteController != null) {
            inMeetingRemoteController.addListener(this);
        }
    }

    @Override
    public void removeListener(YSXInMeetingRemoteControlListener listener) {
        this.ysxInMeetingRemoteControlListener = null;
        InMeetingRemoteController inMeetingRemoteController = getInMeetingRemoteController();
        if (inMeetingRemoteController != null) {
            inMeetingRemoteController.removeListener(this);
        }
    }

    @Override
    public boolean hasRemoteControlPrivilegeWithUserId(long userId) {
        InMeetingRemoteController inMeetingRemoteController = getInMeetingRemoteController();
        if (inMeetingRemoteController != null) {
            return inMeetingRemoteController.hasRemoteControlPrivilegeWithUserId(userId);
        }
        return false;
    }

    @Override
    public YSXMobileRTCSDKError startRemoteControl() {
        InMeetingRemoteController inMeetingRemoteController = getInMeetingRemoteController();
        if (inMeetingRemoteController != null) {
            return TranferEnumUtil.tranferMobileRTCSDKError(inMeetingRemoteController.startRemoteControl());
        }
        // Null, rather than an error value, signals that no controller was found, so callers must
        // check for null before comparing the result with an error constant.
        return null;
    }

    @Override
    public boolean isRemoteController() {
        InMeetingRemoteController inMeetingRemoteController = getInMeetingRemoteController();
        if (inMeetingRemoteController != null) {
            return inMeetingRemoteController.isRemoteController();
        }
        return false;
    }

    @Override
    public YSXMobileRTCSDKError grabRemoteControl() {
        InMeetingRemoteController inMeetingRemoteController = getInMeetingRemoteController();
        if (inMeetingRemoteController != null) {
            return TranferEnumUtil.tranferMobileRTCSDKError(inMeetingRemoteController.grabRemoteControl());
        }
        return null;
    }

    @Override
    public YSXMobileRTCSDKError remoteControlSingleTap(float x, float y) {
        InMeetingRemoteController inMeetingRemoteController = getInMeetingRemoteController();
        if (inMeetingRemoteController != null) {
            // The coordinates are forwarded unchanged; no scaling or range check is done in this
            // class.
            return TranferEnumUtil.tranferMobileRTCSDKError(inMeetingRemoteController.remoteControlSingleTap(x, y));
        }
        return null;
    }

    @Override
    public YSXMobileRTCSDKError remoteControlDoubleTap(float x, float y) {
        InMeetingRemoteController inMeetingRemoteController = getInMeetingRemoteController();
        if (inMeetingRemoteController != null) {
            return TranferEnumUtil.tranferMobileRTCSDKError(inMeetingRemoteController.remoteControlDoubleTap(x, y));
        }
        return null;
    }

    @Override
    public YSXMobileRTCSDKError remoteControlLongPress(float x, float y) {
        InMeetingRemoteController inMeetingRemoteController = getInMeetingRemoteController();
        if (inMeetingRemoteController != null) {
            return TranferEnumUtil.tranferMobileRTCSDKError(inMeetingRemoteController.remoteControlLongPress(x, y));
        }
        return null;
    }

    @Override
    public YSXMobileRTCSDKError remoteControlDoubleScroll(float x, float y) {
        InMeetingRemoteController inMeetingRemoteController = getInMeetingRemoteController();
        if (inMeetingRemoteController != null) {
            return TranferEnumUtil.tranferMobileRTCSDKError(inMeetingRemoteController.remoteControlDoubleScroll(x, y));
        }
        return null;
    }

    @Override
    public YSXMobileRTCSDKError remoteControlSingleMove(float x, float y) {
        InMeetingRemoteController inMeetingRemoteController = getInMeetingRemoteController();
        if (inMeetingRemoteController != null) {
            return TranferEnumUtil.tranferMobileRTCSDKError(inMeetingRemoteController.remoteControlSingleMove(x, y));
        }
        return null;
    }

    @Override
    public YSXMobileRTCSDKError remoteControlCharInput(String c) {
        InMeetingRemoteController inMeetingRemoteController = getInMeetingRemoteController();
        if (inMeetingRemoteController != null) {
            // The string is forwarded as is, with no length or content check here.
            return TranferEnumUtil.tranferMobileRTCSDKError(inMeetingRemoteController.remoteControlCharInput(c));
        }
        return null;
    }

    @Override
    public YSXMobileRTCSDKError remoteControlKeyInput(YSXMobileRTCRemoteControlInputType keyType) {
        InMeetingRemoteController inMeetingRemoteController = getInMeetingRemoteController();
        if (inMeetingRemoteController != null) {
            // The YSX key type is first mapped to the SDK enum by transferKeyType, then the SDK
            // result is converted back into a YSX error.
            return TranferEnumUtil.tranferMobileRTCSDKError(inMeetingRemoteController.remoteControlKeyInput(transferKeyType(keyType)));
        }
        return null;
    }

    /**
     * Only the delete value is matched explicitly: any other keyType, null included, is sent to
     * the SDK as the return key.
     */
    private InMeetingRemoteController.MobileRTCRemoteControlInputType transferKeyType(YSXMobileRTCRemoteControlInputType keyType) {
        if (YSXMobileRTCRemoteControlInputType.MobileRTCRemoteControl_Del == keyType) {
            return InMeetingRemoteController.MobileRTCRemoteControlInputType.MobileRTCRemoteControl_Del;
        } else {
            return InMeetingRemoteController.MobileRTCRemoteControlInputType.MobileRTCRemoteControl_Return;
        }
    }


    @Override
    public void onUserGetRemoteControlPrivilege(long userID) {
        // userID is relayed as received to the listener stored by addListener.
        ysxInMeetingRemoteControlListener.onUserGetRemoteControlPrivilege(userID);
    }

    @Override
    public void remoteControlStarted(long userID) {
        ysxInMeetingRemoteControlListener.remoteControlStarted(userID);
    }
}
