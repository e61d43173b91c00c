/*
 * Subclasses the SDK video view and only forwards each of its three constructors to the base
 * class, including the inflation forms that take attributes and a default style.
 */
package com.chinamobile.ysx;

import android.content.Context;
import android.util.AttributeSet;

import us.zoom.sdk.MobileRTCVideoView;

public class YSXMobileRTCVideoView extends MobileRTCVideoView {
    public YSXMobileRTCVideoView(Context context) {
        super(context);
    }

    public YSXMobileRTCVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YSXMobileRTCVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
