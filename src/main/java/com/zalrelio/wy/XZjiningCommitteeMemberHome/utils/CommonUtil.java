package com.zalrelio.wy.XZjiningCommitteeMemberHome.utils;

import com.zalrelio.wy.XZjiningCommitteeMemberHome.MyApplication;

public class CommonUtil {

    /** Runs r on the main thread (later, in the main looper's order). */
    public static void runOnUIThread(Runnable r) {
        MyApplication.mainHandler.post(r);
    }
}
