// Stand-in for the Huawei meeting SDK's HwmCancelableCallBack: the outcome of a join.
package com.huawei.hwmfoundation.callback;

public interface HwmCancelableCallBack<T> {
    void onSuccess(T result);

    void onFailed(int retCode, String desc);

    void onCancel();
}
