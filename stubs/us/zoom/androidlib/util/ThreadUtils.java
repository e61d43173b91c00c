// Part of the stand-in for the video-meeting SDK's utility library: thread checks.
package us.zoom.androidlib.util;

import android.os.Looper;

public class ThreadUtils {
    /** Throws IllegalStateException off the main thread. */
    public static void checkIsOnMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) throw new IllegalStateException("Not on the main thread");
    }
}
