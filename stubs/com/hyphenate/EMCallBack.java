// Stand-in for the Easemob/Hyphenate IM SDK's EMCallBack: the outcome of login and logout.
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
