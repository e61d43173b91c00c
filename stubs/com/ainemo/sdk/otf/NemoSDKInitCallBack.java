// Stand-in for the Xiaoyu (Nemo) SDK's NemoSDKInitCallBack: the outcome of NemoSDK.init.
package com.ainemo.sdk.otf;

public interface NemoSDKInitCallBack {
    void nemoSdkInitSuccess();

    void nemoSdkInitFail(int errorCode);
}
