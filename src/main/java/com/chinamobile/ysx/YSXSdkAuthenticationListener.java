package com.chinamobile.ysx;

/**
 * 会议 SDK 账户登录/退出/身份过期通知, 由 YSXSdk 转发.
 */
public interface YSXSdkAuthenticationListener {
    void onYsxSDKLoginResult(long result);

    void onYsxSDKLogoutResult(long result);

    void onYsxIdentityExpired();
}
