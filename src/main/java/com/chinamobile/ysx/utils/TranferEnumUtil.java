/*
 * Maps a Zoom SDK error value onto the matching YSXMobileRTCSDKError with an if-else chain: six
 * values map one to one and anything else becomes SDKERR_OTHER_ERROR.
 */
package com.chinamobile.ysx.utils;

import com.chinamobile.ysx.YSXMobileRTCSDKError;

import us.zoom.sdk.MobileRTCSDKError;

/**
 * 枚举类型转化
 */

public class TranferEnumUtil {

    public static YSXMobileRTCSDKError tranferMobileRTCSDKError(MobileRTCSDKError mobileRTCSDKError){
        YSXMobileRTCSDKError ysxMobileRTCSDKError;
        // A null argument fails every == test and maps to SDKERR_OTHER_ERROR rather than throwing.
        if (MobileRTCSDKError.SDKERR_SUCCESS == mobileRTCSDKError){
            ysxMobileRTCSDKError = YSXMobileRTCSDKError.SDKERR_SUCCESS;
        } else if (MobileRTCSDKError.SDKERR_WRONG_USEAGE == mobileRTCSDKError){
            ysxMobileRTCSDKError = YSXMobileRTCSDKError.SDKERR_WRONG_USEAGE;
        } else if (MobileRTCSDKError.SDKERR_INVALID_PARAMETER == mobileRTCSDKError){
            ysxMobileRTCSDKError = YSXMobileRTCSDKError.SDKERR_INVALID_PARAMETER;
        } else if (MobileRTCSDKError.SDKERR_UNINITIALIZE == mobileRTCSDKError){
            ysxMobileRTCSDKError = YSXMobileRTCSDKError.SDKERR_UNINITIALIZE;
        } else if (MobileRTCSDKError.SDKERR_UNAUTHENTICATION == mobileRTCSDKError){
            ysxMobileRTCSDKError = YSXMobileRTCSDKError.SDKERR_UNAUTHENTICATION;
        } else if (MobileRTCSDKError.SDKERR_NO_PERMISSION == mobileRTCSDKError){
            ysxMobileRTCSDKError = YSXMobileRTCSDKError.SDKERR_NO_PERMISSION;
        } else {
            // SDKERR_SERVICE_FAILED is among the values that land here, whereas TransferUtil maps
            // it to its own constant.
            ysxMobileRTCSDKError = YSXMobileRTCSDKError.SDKERR_OTHER_ERROR;
        }
        return ysxMobileRTCSDKError;
    }

}
