/*
 * Subclasses the SDK share view and implements each share-content setter by forwarding it to the
 * matching base-class call. Each setter returns the base call's boolean result unchanged.
 */
package com.chinamobile.ysx;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import us.zoom.sdk.MobileRTCShareView;

public class YSXMobileRTCShareView extends MobileRTCShareView {
    public YSXMobileRTCShareView(Context context) {
        super(context);
    }

    public YSXMobileRTCShareView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean setShareImageBitmap (Bitmap imageBitmap){
        return super.setImageBitmap(imageBitmap);
    };

    @Override
    public boolean setSharePDF(String url, String password){
        return super.setPdf(url,password);
    };

    @Override
    public boolean setShareWebview(String url){
        // The second argument to setUrl is always false here, and this wrapper offers no way to
        // pass another value.
        return super.setUrl(url,false);
    }

    @Override
    public boolean setShareWhiteboard(){
        return super.setWhiteboardBackground();
    }
}
