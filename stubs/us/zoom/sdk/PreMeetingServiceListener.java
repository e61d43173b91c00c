// Part of the stand-in for the video-meeting SDK: results of scheduling calls.
package us.zoom.sdk;

import java.util.List;

public interface PreMeetingServiceListener {
    void onDeleteMeeting(int result);

    void onListMeeting(int result, List<Long> meetingList);

    void onScheduleMeeting(int result, long meetingUniqueId);

    void onUpdateMeeting(int result, long meetingUniqueId);
}
