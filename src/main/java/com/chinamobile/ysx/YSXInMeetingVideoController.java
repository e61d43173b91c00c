package com.chinamobile.ysx;

/**
 * 会议内视频控制, 由 YSXInMeetingService.getInMeetingVideoController() 获取.
 * No caller in the SDK or the app uses a member of it yet, so it declares none.
 */
public interface YSXInMeetingVideoController {
}
