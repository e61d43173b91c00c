/*
 * Maps a code to a YSXMobileRTCRawDataError by ordinal position.
 */
package com.chinamobile.ysx;

public class YSXErrorCodeMapping {

    public static YSXMobileRTCRawDataError mapping(int code) {
        // The code must be from 0 to values().length - 1, or the array access throws.
        return YSXMobileRTCRawDataError.values()[code];
    }
}
