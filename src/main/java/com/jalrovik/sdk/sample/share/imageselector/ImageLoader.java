package com.jalrovik.sdk.sample.share.imageselector;

import android.content.Context;

/**
 * Holds the application context that the image selector loads pictures with.
 */
public class ImageLoader {

    private static final ImageLoader INSTANCE = new ImageLoader();
    private Context mContext;

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        mContext = context.getApplicationContext();
    }
}
