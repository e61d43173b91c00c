/*
 * Shows a short toast on the application context, so callers need no Activity.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.utils;

import android.widget.Toast;

import com.zalrelio.wy.XZjiningCommitteeMemberHome.MyApplication;

public class ToastUtils {

    public static void showToast(String msg) {
        Toast.makeText(MyApplication.context, msg, Toast.LENGTH_SHORT).show();
    }
}
