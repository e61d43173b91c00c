/*
 * Waiting room control: feature checks, the on-entry switch, listing waiting users by id, and
 * admitting users or moving them back. Listeners are told of joins and leaves.
 */
package com.chinamobile.ysx;

import java.util.List;

/**
 * 等候室.
 */
public interface YSXInMeetingWaitingRoomController {
    interface YSXInMeetingWaitingRoomListener {
        void onWatingRoomUserJoin(long userId);

        void onWatingRoomUserLeft(long userId);
    }

    void addListener(YSXInMeetingWaitingRoomListener listener);

    void removeListener(YSXInMeetingWaitingRoomListener listener);

    boolean isSupportWaitingRoom();

    boolean isSupportWaitingRoomUponEntryFeature();

    boolean isWaitingRoomOnEntryFlagOn();

    YSXMobileRTCSDKError enableWaitingRoomOnEntry(boolean enable);

    List<Long> getWaitingRoomUserLst();

    /**
     * Returns the same YSXInMeetingUserInfo type that in-meeting lookups return.
     */
    YSXInMeetingUserInfo getWaitingRoomUserInfoByID(long userId);

    YSXMobileRTCSDKError admitToMeeting(long userId);

    YSXMobileRTCSDKError putInWaitingRoom(long userId);
}
