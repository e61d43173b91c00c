/*
 * Immutable result: all three fields are final and are set once by a constructor. Getters return
 * them unchanged.
 */
package com.chinamobile.ysx.auther;

/**
 * 登录结果: code 0 为成功, 其余为服务器或 SDK 的错误码; 成功时带用户 token.
 */
public class LoginResult {
    private final int code;
    private final String message;
    private final String token;

    /**
     * The two-argument form delegates with a null token, for results that carry none.
     */
    public LoginResult(int code, String message) {
        this(code, message, null);
    }

    public LoginResult(int code, String message, String token) {
        this.code = code;
        this.message = message;
        this.token = token;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getToken() {
        return token;
    }
}
