package com.chinamobile.ysx;

import us.zoom.sdk.MobileRTCVideoUnitRenderInfo;

/**
 * Passes the four edges to the base in left, top, right, bottom order, with no checks.
 */
public class YSXMobileRTCVideoUnitRenderInfo extends MobileRTCVideoUnitRenderInfo {
    public YSXMobileRTCVideoUnitRenderInfo(int str_left, int str_top, int str_right, int str_bottom) {
        super(str_left, str_top, str_right, str_bottom);
    }
}
