// Stand-in for the Huawei meeting SDK's OpenSDKConfig: the settings HWMSdk.init takes.
package com.huawei.cloudlink.openapi;

import android.app.Application;

public class OpenSDKConfig {
    final Application application;
    String appId;

    public OpenSDKConfig(Application application) {
        this.application = application;
    }

    public OpenSDKConfig setAppId(String appId) {
        this.appId = appId;
        return this;
    }
}
