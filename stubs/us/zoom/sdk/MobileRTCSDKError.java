// Part of the stand-in for the video-meeting SDK: results of SDK calls.
package us.zoom.sdk;

public enum MobileRTCSDKError {
    SDKERR_SUCCESS, SDKERR_WRONG_USEAGE, SDKERR_INVALID_PARAMETER, SDKERR_UNINITIALIZE, SDKERR_UNAUTHENTICATION,
    SDKERR_NO_PERMISSION, SDKERR_SERVICE_FAILED
}
