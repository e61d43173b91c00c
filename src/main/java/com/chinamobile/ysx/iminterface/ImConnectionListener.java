package com.chinamobile.ysx.iminterface;

public interface ImConnectionListener {


    /**
     * 回调
     *
     * @param arg0 错误代码
     */
    void onDisconnected(int arg0);

    /**
     * 回调
     */
    void onConnected();

    /**
     * 回调
     */
    void onProgress(int arg0, String arg1);

    /**
     * 回调
     *
     * @param arg0 错误代码
     * @param arg1 错误消息
     */
    void loginFail(int arg0, String arg1);

    /**
     * 回调
     */
    void loginSuccess();
}
