/*
 * Checks for app updates through the Pgyer SDK. Call initPgyerSDK before checkVersion.
 * checkVersion asks the update endpoint built from API. Its listener compares the published
 * versionCode with this build's BuildConfig.VERSION_CODE and shows a download dialog only when the
 * published code is higher.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.pgyer.sdk.Pgyer;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.BuildConfig;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.net.API;

/** App updates through the Pgyer distribution service. */
public class PgyUtils {

    public static void initPgyerSDK(Context context) {
        Pgyer.init(context);
    }

    /** Offers the newest build in a dialog when it is newer than this one; otherwise nothing. */
    public static void checkVersion(Activity activity) {
        Pgyer.checkUpdate(API.getSERVER() + API.APP_VERSION, new Pgyer.UpdateListener() {
            @Override
            public void onUpdate(int versionCode, String versionName, String downloadUrl, String description) {
                // With an equal or lower code, or an activity that is already finishing and can no
                // longer show a dialog, nothing appears. For example, remote 12 against local 12
                // returns here.
                if (versionCode <= BuildConfig.VERSION_CODE || activity.isFinishing()) {
                    return;
                }
                // The download button hands downloadUrl to whichever app handles ACTION_VIEW for
                // it.
                new AlertDialog.Builder(activity)
                        .setTitle("发现新版本 " + versionName)
                        .setMessage(description)
                        .setPositiveButton("下载", (dialog, which) ->
                                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl))))
                        .setNegativeButton("取消", null)
                        .show();
            }

            // A failed check is dropped without any message to the user.
            @Override
            public void onFail(String msg) {
            }
        });
    }
}
