package com.chinamobile.ysx;

/**
 * SDK 初始化结果回调. errorCode 0 为成功; 参数错误时为 (1, -1).
 */
public interface YSXSdkInitializeListener {
    void onYSXSdkInitializeResult(int errorCode, int internalErrorCode);
}
