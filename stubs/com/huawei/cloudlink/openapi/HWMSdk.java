// Stand-in for the Huawei meeting SDK's HWMSdk (com.huawei.cloudlink.openapi): init, and an open API
// that joins a conference by id. No meeting service: a join with a conference id succeeds and is kept
// as the current conference until leaveConf; callbacks answer synchronously.
package com.huawei.cloudlink.openapi;

import android.app.Application;
import android.text.TextUtils;

import com.huawei.cloudlink.openapi.api.param.PasswordJoinConfParam;
import com.huawei.hwmfoundation.callback.HwmCancelableCallBack;

public class HWMSdk {
    /** Codes given to onFailed. */
    public static final int ERROR_NOT_INITIALIZED = 1;
    public static final int ERROR_EMPTY_CONF_ID = 2;

    private static OpenSDKConfig config;
    private static final OpenApi OPEN_API = new OpenApi();

    /** Works with any config, an empty app id included. */
    public static void init(Application application, OpenSDKConfig sdkConfig) {
        config = sdkConfig;
    }

    public static OpenApi getOpenApi(Application application) {
        return OPEN_API;
    }

    public static class OpenApi {
        private String currentConfId;

        public void joinConf(PasswordJoinConfParam param, HwmCancelableCallBack<Void> callback) {
            if (config == null) {
                callback.onFailed(ERROR_NOT_INITIALIZED, "会议SDK未初始化");
            } else if (TextUtils.isEmpty(param.getConfId())) {
                callback.onFailed(ERROR_EMPTY_CONF_ID, "会议ID为空");
            } else {
                currentConfId = param.getConfId();
                callback.onSuccess(null);
            }
        }

        /** The conference joined last and not yet left, or null. */
        public String getCurrentConfId() {
            return currentConfId;
        }

        public void leaveConf() {
            currentConfId = null;
        }
    }
}
