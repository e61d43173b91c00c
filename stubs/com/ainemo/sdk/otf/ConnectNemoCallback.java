// Stand-in for the Xiaoyu (Nemo) SDK's ConnectNemoCallback: the outcome of a login.
package com.ainemo.sdk.otf;

public interface ConnectNemoCallback {
    void onFailed(int errorCode);

    void onSuccess(LoginResponseData resp, boolean isMotionToken);

    void onNetworkTopologyDetectionFinished(LoginResponseData resp);
}
