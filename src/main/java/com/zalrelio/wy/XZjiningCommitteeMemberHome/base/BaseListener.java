/*
 * Callback for one request: a result on success, a message on failure.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.base;

/**
 * 基类的回调，成功或者失败
 */
public interface BaseListener<T> {
    void onSuccess(T result);
    void onFail(String result);
}
