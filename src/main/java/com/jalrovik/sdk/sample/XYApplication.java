/*
 * Sets up the app-wide context, the image loader and the Nemo video SDK at startup. onCreate
 * stores this instance in the static field that getContext returns, initializes ImageLoader, then
 * calls initXY. initXY builds one Settings object with the cloud address, speaker, resolution,
 * camera and logging options. The SDK is initialized only when the running process's name equals
 * the package name, so any other process of the app that creates this Application skips it.
 */
package com.jalrovik.sdk.sample;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.ainemo.sdk.otf.NemoSDK;
import com.ainemo.sdk.otf.NemoSDKInitCallBack;
import com.ainemo.sdk.otf.Settings;
import com.jalrovik.sdk.sample.share.imageselector.ImageLoader;

import java.util.List;

public class XYApplication extends Application {

    private static final String EXT_ID = "YOUR_JALROVIK_EXT_ID";// appKey
    private static final String HTTPS_SPLIT = ":";
    /**
     * Joined as address, then HTTPS_SPLIT, then port into one host:port value passed to
     * setPrivateCloudAddress.
     */
    private static String HTTPS_ADDRESS = "cloud.jalrovik.com";
    private static String HTTPS_PORT = "443";
    private static final boolean NEED_SPEAKER = true;

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        ImageLoader.getInstance().init(this);
        initXY();
    }

    private void initXY() {
        Settings settings = new Settings(EXT_ID);

        /**私有云信息设置**/
        settings.setPrivateCloudAddress(HTTPS_ADDRESS + HTTPS_SPLIT + HTTPS_PORT);

        /**通用设置**/
        settings.setUiNeedSpeakers(NEED_SPEAKER);
        settings.setVideoMaxResolutionTx("1280_720");
        settings.setDefaultCameraId(1);

        settings.setDebug(true);
        settings.setEnableLog(true);

        // 只在主进程中初始化 SDK
        int pId = android.os.Process.myPid();
        // Stays empty if no running process has this pid, and then the package-name check below
        // fails and the SDK is not initialized.
        String processName = "";
        ActivityManager am = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> ps = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo p : ps) {
            if (p.pid == pId) {
                processName = p.processName;
                break;
            }
        }
        if (processName.equals(getPackageName())) {
            NemoSDK nemoSDK = NemoSDK.getInstance();
            nemoSDK.init(this, settings, new NemoSDKInitCallBack() {
                @Override
                public void nemoSdkInitSuccess() {

                }

                @Override
                public void nemoSdkInitFail(int errorCode) {

                }
            });
        }
    }

    public static Context getContext() {
        return context;
    }
}
