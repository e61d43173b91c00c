/*
 * Answer object passed with join-time prompts. The listener replies by calling whichever method
 * fits the prompt it received.
 */
package com.chinamobile.ysx;

/**
 * 入会过程中需要用户输入时 (密码/名字, 结束其他会议, 网络研讨会注册) 交给监听者的处理对象.
 */
public interface YSXInMeetingEventHandler {
    void setMeetingNamePassword(String password, String displayName);

    boolean endOtherMeeting();

    /**
     * cancelRegister is passed along with the name and email in the same call.
     */
    void setRegisterWebinarInfo(String name, String email, boolean cancelRegister);
}
