// Stand-in for the Xiaoyu (Nemo) SDK's Settings: what NemoSDK.init takes.
package com.ainemo.sdk.otf;

public class Settings {
    final String extId;
    String privateCloudAddress;
    boolean uiNeedSpeakers;
    String videoMaxResolutionTx;
    int defaultCameraId;
    boolean debug;
    boolean enableLog;

    public Settings(String extId) {
        this.extId = extId;
    }

    public void setPrivateCloudAddress(String address) {
        privateCloudAddress = address;
    }

    public void setUiNeedSpeakers(boolean value) {
        uiNeedSpeakers = value;
    }

    public void setVideoMaxResolutionTx(String resolution) {
        videoMaxResolutionTx = resolution;
    }

    public void setDefaultCameraId(int cameraId) {
        defaultCameraId = cameraId;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setEnableLog(boolean enableLog) {
        this.enableLog = enableLog;
    }
}
