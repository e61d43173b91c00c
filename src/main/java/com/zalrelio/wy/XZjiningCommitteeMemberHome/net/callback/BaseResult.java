/*
 * Holds one parsed backend answer; MyCallBack builds it with JSON.parseObject from the answer
 * text.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.net.callback;

/**
 * The backend's answer: code 200 means success, msg explains, data carries the payload.
 */
public class BaseResult<T> {

    /**
     * MyCallBack passes only 200 to success; any other value sends msg to error.
     */
    private int code;
    private String msg;
    /**
     * Left null when the answer carries no payload; callers such as ListPageCallBack check for
     * that.
     */
    private T data;
    private String refreshToken;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
