/*
 * Subclasses the SDK render-info type and passes the four rectangle bounds straight to the base
 * constructor. It is the type that the video view manager's preview, active and attendee methods
 * take.
 */
package com.chinamobile.ysx;

import us.zoom.sdk.MobileRTCVideoUnitRenderInfo;

public class YSXMobileRTCVideoUnitRenderInfo extends MobileRTCVideoUnitRenderInfo {
    public YSXMobileRTCVideoUnitRenderInfo(int left, int top, int right, int bottom) {
        super(left, top, right, bottom);
    }
}
