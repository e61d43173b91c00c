/*
 * Schedules, edits, deletes and lists meetings. Scheduling and editing return
 * YSXScheduleOrEditMeetingError, and the listener reports a result code for each operation.
 */
package com.chinamobile.ysx;

/**
 * 预约会议服务 (会议 SDK 侧), 登录后由 YSXSdk.getPreMeetingService() 获取.
 */
public interface YSXPreMeetingService {
    void addListener(YSXPreMeetingServiceListener listener);

    void removeListener(YSXPreMeetingServiceListener listener);

    YSXMeetingItem createScheduleMeetingItem();

    YSXScheduleOrEditMeetingError scheduleMeeting(YSXMeetingItem meetingItem);

    /**
     * editMeeting takes a String meeting id, whereas deleteMeeting takes a long unique id.
     */
    YSXScheduleOrEditMeetingError editMeeting(String meetingId, YSXMeetingItem meetingItem);

    YSXMobileRTCSDKError deleteMeeting(long meetingUniqueId);

    YSXMobileRTCSDKError listMeeting();
}
