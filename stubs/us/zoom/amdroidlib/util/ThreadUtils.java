// Part of the stand-in for the video-meeting SDK's raw-data utility library (package spelled as its callers
// import it): thread checks.
package us.zoom.amdroidlib.util;

import android.os.Looper;

public class ThreadUtils {
    /** Throws IllegalStateException off the main thread. */
    public static void checkIsOnMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) throw new IllegalStateException("Not on the main thread");
    }
}
