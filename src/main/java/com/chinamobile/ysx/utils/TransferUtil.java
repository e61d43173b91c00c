/*
 * Maps a Zoom SDK error value onto YSXMobileRTCSDKError with a switch: seven values, including
 * SDKERR_SERVICE_FAILED, map to the same-named constant and every other value becomes
 * SDKERR_OTHER_ERROR.
 */
package com.chinamobile.ysx.utils;

import com.chinamobile.ysx.YSXMobileRTCSDKError;

import us.zoom.sdk.MobileRTCSDKError;

/**
 * 枚举类型转化
 */

public class TransferUtil {

    public static YSXMobileRTCSDKError transferMobileRTCSDKError(MobileRTCSDKError mobileRTCSDKError){
        YSXMobileRTCSDKError ysxMobileRTCSDKError;
        // Switching on a null enum throws NullPointerException, unlike the == chain in
        // TranferEnumUtil, which returns SDKERR_OTHER_ERROR.
        switch (mobileRTCSDKError){
            case SDKERR_SUCCESS:
                ysxMobileRTCSDKError = YSXMobileRTCSDKError.SDKERR_SUCCESS;
                break;
            case SDKERR_WRONG_USEAGE:
                ysxMobileRTCSDKError = YSXMobileRTCSDKError.SDKERR_WRONG_USEAGE;
                break;
            case SDKERR_INVALID_PARAMETER:
                ysxMobileRTCSDKError = YSXMobileRTCSDKError.SDKERR_INVALID_PARAMETER;
                break;
            case SDKERR_UNINITIALIZE:
                ysxMobileRTCSDKError = YSXMobileRTCSDKError.SDKERR_UNINITIALIZE;
                break;
            case SDKERR_UNAUTHENTICATION:
                ysxMobileRTCSDKError = YSXMobileRTCSDKError.SDKERR_UNAUTHENTICATION;
                break;
            case SDKERR_NO_PERMISSION:
                ysxMobileRTCSDKError = YSXMobileRTCSDKError.SDKERR_NO_PERMISSION;
                break;
            case SDKERR_SERVICE_FAILED:
                ysxMobileRTCSDKError = YSXMobileRTCSDKError.SDKERR_SERVICE_FAILED;
                break;
            // Covers any Zoom error value with no YSX counterpart, including values the SDK may
            // add later.
            default:
                ysxMobileRTCSDKError = YSXMobileRTCSDKError.SDKERR_OTHER_ERROR;
                break;
        }
        return ysxMobileRTCSDKError;
    }

}
