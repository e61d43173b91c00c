/*
 * Result callbacks for delete, list, schedule and update, each with an int result; the list
 * callback also passes meeting ids.
 */
package com.chinamobile.ysx;

import java.util.List;

public interface YSXPreMeetingServiceListener {
    void onDeleteMeeting(int result);

    void onListMeeting(int result, List<Long> meetingList);

    void onScheduleMeeting(int result, long meetingUniqueId);

    void onUpdateMeeting(int result, long meetingUniqueId);
}
