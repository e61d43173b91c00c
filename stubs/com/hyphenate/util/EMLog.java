// Stand-in for the Easemob/Hyphenate IM SDK's EMLog: error lines to the Android log.
package com.hyphenate.util;

import android.util.Log;

public class EMLog {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
