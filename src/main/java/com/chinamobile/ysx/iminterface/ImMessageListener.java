package com.chinamobile.ysx.iminterface;

/**
 * 收到会议通知类 IM 消息 (邀请、开始、结束等, 动作见 YSXIMAction).
 */
public interface ImMessageListener {
    void onMeassageReceived(InviteMeeting inviteMeeting);
}
