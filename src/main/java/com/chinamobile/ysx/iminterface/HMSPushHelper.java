/*
 * Checks at startup whether Huawei push can work on this device and only logs the result. Nothing
 * is returned or stored, so the check has no effect beyond the log line. One eagerly created
 * instance is shared through getInstance.
 */
package com.chinamobile.ysx.iminterface;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;

import com.chinamobile.ysx.utils.logging.Logcat;

/**
 * 华为推送: 仅在华为/荣耀设备且装有 HMS Core 时可用. 离线推送由 IM SDK 的推送配置 (enableHWPush) 完成,
 * 这里只判断并记录设备是否支持.
 */
public class HMSPushHelper {
    private static final HMSPushHelper instance = new HMSPushHelper();

    public static HMSPushHelper getInstance() {
        return instance;
    }

    public void initHMSAgent(Application application) {
        // A null MANUFACTURER becomes empty so contains() cannot throw, and lowercasing lets
        // "HUAWEI" and "Honor" both match.
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        boolean hmsAvailable = false;
        if (application != null && (maker.contains("huawei") || maker.contains("honor"))) {
            try {
                // This lookup throws NameNotFoundException when the HMS Core package is absent, so
                // reaching the next line means it is installed.
                application.getPackageManager().getPackageInfo("com.huawei.hwid", 0);
                hmsAvailable = true;
            } catch (PackageManager.NameNotFoundException e) {
                Logcat.i("im", "HMS Core not installed");
            }
        }
        Logcat.i("im", "HMS push available: " + hmsAvailable);
    }
}
