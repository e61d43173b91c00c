/*
 * A single callback for meeting status changes, which also passes the error code and the internal
 * error code.
 */
package com.chinamobile.ysx;

import us.zoom.androidlib.util.IListener;

public interface YSXMeetingServiceListener extends IListener {
    void onMeetingStatusChanged(YSXMeetingStatus meetingStatus, int errorCode, int internalErrorCode);
}
