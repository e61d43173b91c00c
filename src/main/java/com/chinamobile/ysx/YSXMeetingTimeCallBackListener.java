/*
 * Reports either the remaining seconds on success, or a failure code and message.
 */
package com.chinamobile.ysx;

/**
 * 试用用户剩余可用时长(秒)的查询结果.
 */
public interface YSXMeetingTimeCallBackListener {
    void countCallBackSuccess(int seconds);

    void countCallBackFail(int code, String msg);
}
