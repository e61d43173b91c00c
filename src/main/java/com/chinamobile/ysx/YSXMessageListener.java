package com.chinamobile.ysx;

/**
 * 发起/加入会议的结果回调: SDK 返回码, 或 101, 601-604, 以及服务器的 Code/Message.
 */
public interface YSXMessageListener {
    void onCallBack(int code, String msg);
}
