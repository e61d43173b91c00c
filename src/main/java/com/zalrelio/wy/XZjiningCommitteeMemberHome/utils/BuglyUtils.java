/*
 * Starts Tencent Bugly crash reporting for this app.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.utils;

import android.content.Context;

import com.tencent.bugly.crashreport.CrashReport;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.BuildConfig;

/** Crash reporting with Tencent Bugly. */
public class BuglyUtils {

    private static final String APP_ID = "YOUR_BUGLY_APP_ID";

    public static void init(Context context) {
        // Passes the application context so no activity is held. BuildConfig.DEBUG is passed as
        // Bugly's debug flag, so debug mode is on only in debug builds.
        CrashReport.initCrashReport(context.getApplicationContext(), APP_ID, BuildConfig.DEBUG);
    }
}
