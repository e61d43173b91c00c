// Stand-in for the Xiaoyu (Nemo) SDK's NemoSDK: init, login with an external account, and calls. No
// call service: a login with an external id succeeds, a call to a number succeeds once logged in and
// stays the current call until hangup; callbacks answer synchronously.
package com.ainemo.sdk.otf;

import android.content.Context;
import android.text.TextUtils;

public class NemoSDK {
    /** Codes given to the failure callbacks. */
    public static final int ERROR_NOT_INITIALIZED = 1;
    public static final int ERROR_EMPTY_ACCOUNT = 2;
    public static final int ERROR_NOT_LOGGED_IN = 3;
    public static final int ERROR_EMPTY_NUMBER = 4;

    private static final NemoSDK INSTANCE = new NemoSDK();
    private Settings settings;
    private LoginResponseData account;
    private String currentCallNumber;

    public static NemoSDK getInstance() {
        return INSTANCE;
    }

    /** Works with any settings, an empty ext id included. */
    public void init(Context context, Settings settings, NemoSDKInitCallBack callBack) {
        this.settings = settings;
        callBack.nemoSdkInitSuccess();
    }

    public void loginExternalAccount(String displayName, String externalId, ConnectNemoCallback callback) {
        if (settings == null) {
            callback.onFailed(ERROR_NOT_INITIALIZED);
        } else if (TextUtils.isEmpty(externalId)) {
            callback.onFailed(ERROR_EMPTY_ACCOUNT);
        } else {
            account = new LoginResponseData(displayName, externalId);
            callback.onSuccess(account, false);
        }
    }

    public void makeCall(String number, String password, MakeCallResponse response) {
        if (account == null) {
            response.onCallFail(ERROR_NOT_LOGGED_IN, "未登录");
        } else if (TextUtils.isEmpty(number)) {
            response.onCallFail(ERROR_EMPTY_NUMBER, "会议号为空");
        } else {
            currentCallNumber = number;
            response.onCallSuccess();
        }
    }

    /** Where the recording of the call to number is kept on the configured cloud; null without one. */
    public String getRecordingUri(String number) {
        if (settings == null || TextUtils.isEmpty(settings.privateCloudAddress)) return null;
        return "https://" + settings.privateCloudAddress + "/recording/" + number;
    }

    /** The number of the call in progress, or null. */
    public String getCurrentCallNumber() {
        return currentCallNumber;
    }

    public void hangup() {
        currentCallNumber = null;
    }
}
