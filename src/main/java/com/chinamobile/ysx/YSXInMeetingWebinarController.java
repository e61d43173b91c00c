/*
 * Host-side webinar control: promote attendees to panelists or demote them, allow or block
 * attendee talk, panelist video and attendee chat. Action methods return a YSXMobileRTCSDKError,
 * while InMeetingWebinarListener receives promotion results as a long and notifications about
 * talk, video and chat.
 */
package com.chinamobile.ysx;

import us.zoom.androidlib.util.IListener;

/**
 * 网络研讨会 (直播) 中主持人对嘉宾/观众的控制.
 */
public interface YSXInMeetingWebinarController {
    interface InMeetingWebinarListener extends IListener {
        void onPromptAttendee2PanelistResult(long result);

        void onDepromptPanelist2AttendeeResult(long result);

        void onAllowAttendeeChatResult();

        void onDisallowAttendeeChatResult();

        void onSelfAllowTalkNotification();

        void onSelfDisallowTalkNotification();

        void onAllowPanelistStartVideoNotification();

        void onDisallowPanelistStartVideoNotification();

        /**
         * Carries two separate flags, whether the attendee may talk and whether their audio is
         * unmuted, so either can hold without the other.
         */
        void onAttendeeAudioStatusNotification(long userId, boolean canTalk, boolean audioUnmuted);
    }

    void addListener(InMeetingWebinarListener listener);

    void removeListener(InMeetingWebinarListener listener);

    YSXMobileRTCSDKError promptAttendee2Panelist(long userId);

    YSXMobileRTCSDKError depromptPanelist2Attendee(long userId);

    /**
     * Query methods such as this one, isAllowPanellistStartVideo and isAllowAttendeeChat return
     * booleans rather than error codes.
     */
    boolean isSupportAttendeeTalk();

    YSXMobileRTCSDKError allowAttendeeTalk(long userId);

    YSXMobileRTCSDKError disAllowAttendeeTalk(long userId);

    YSXMobileRTCSDKError allowPanelistStartVideo();

    YSXMobileRTCSDKError disallowPanelistStartVideo();

    boolean isAllowPanellistStartVideo();

    YSXMobileRTCSDKError allowAttendeeChat();

    YSXMobileRTCSDKError disallowAttendeeChat();

    boolean isAllowAttendeeChat();
}
