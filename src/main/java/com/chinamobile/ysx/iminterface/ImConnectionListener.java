package com.chinamobile.ysx.iminterface;

public interface ImConnectionListener {


    /**
     * 回调
     *
     * @param errorCode 错误代码
     */
    void onDisconnected(int errorCode);

    /**
     * 回调
     */
    void onConnected();

    /**
     * 回调
     */
    void onProgress(int progress, String status);

    /**
     * 回调
     *
     * @param errorCode 错误代码
     * @param errorMsg 错误消息
     */
    void loginFail(int errorCode, String errorMsg);

    /**
     * 回调
     */
    void loginSuccess();
}
