/*
 * Sends chat either to one user by id or to a group. It also reports whether chat as a whole, or
 * private chat alone, is disabled.
 */
package com.chinamobile.ysx;

/**
 * 会议内聊天.
 */
public interface YSXInMeetingChatController {
    enum MobileRTCChatGroup {
        MobileRTCChatGroup_All,
        MobileRTCChatGroup_Panelists
    }

    boolean isChatDisabled();

    boolean isPrivateChatDisabled();

    YSXMobileRTCSDKError sendChatToUser(long userId, String content);

    YSXMobileRTCSDKError sendChatToGroup(MobileRTCChatGroup group, String content);
}
