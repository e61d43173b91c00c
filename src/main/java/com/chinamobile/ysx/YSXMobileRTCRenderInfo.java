/*
 * Subclass of the SDK render info that passes x, y, width and height to its parent.
 */
package com.chinamobile.ysx;

import us.zoom.sdk.MobileRTCRenderInfo;

/**
 * 渲染信息
 */
public class YSXMobileRTCRenderInfo extends MobileRTCRenderInfo {
    public YSXMobileRTCRenderInfo(int x, int y, int w, int h) {
        super(x, y, w, h);
    }
}
