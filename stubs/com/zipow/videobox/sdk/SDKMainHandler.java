// Part of the stand-in for the video-meeting SDK's internals: runs work on the main thread (at once when
// already there).
package com.zipow.videobox.sdk;

import android.os.Handler;
import android.os.Looper;

public class SDKMainHandler {
    private static final SDKMainHandler INSTANCE = new SDKMainHandler();
    private Handler handler;

    public static SDKMainHandler getInstance() {
        return INSTANCE;
    }

    public synchronized boolean post(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
            return true;
        }
        if (handler == null) handler = new Handler(Looper.getMainLooper());
        return handler.post(r);
    }
}
