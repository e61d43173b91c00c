package com.chinamobile.ysx;

/**
 * 会议内共享控制, 由 YSXInMeetingService.getInMeetingShareController() 获取.
 * No caller in the SDK or the app uses a member of it yet, so it declares none.
 */
public interface YSXInMeetingShareController {
}
