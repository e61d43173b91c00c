/*
 * Receives a LoginResult; check that getCode() is 0 before relying on getToken().
 */
package com.chinamobile.ysx.auther;

public interface YSXLoginResultListener {
    void onLoginResult(LoginResult result);
}
