// Part of the stand-in for the video-meeting SDK: meetings scheduled by the logged-in account, kept in the
// shared state under a unique id; results also go to the listeners (0 = success).
package us.zoom.sdk;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import us.zoom.internal.MeetingState;

import static us.zoom.internal.MeetingState.empty;

public class PreMeetingService {
    public enum ScheduleOrEditMeetingError {
        SUCCESS, WRONG_USAGE_ERROR, INVALID_PARAMETER, INVAILD_MEETING_TOPIC, INVAILD_MEETING_TIMEZONE,
        INVAILD_MEETING_AUDIO_TYPE, INVAILD_THIRD_PARTY_AUDIO_INFO, INVAILD_SCHEDULE_FOR_HOST_EMAIL,
        ONLY_SIGNIN_USER_CAN_JOIN_NOT_SUPPORT
    }

    private final MeetingState s = MeetingState.get();

    PreMeetingService() {
    }

    public void addListener(PreMeetingServiceListener listener) {
        if (listener != null) s.preMeetingListeners.add(listener);
    }

    public void removeListener(PreMeetingServiceListener listener) {
        s.preMeetingListeners.remove(listener);
    }

    private ScheduleOrEditMeetingError check(MeetingItem item) {
        if (!s.loggedIn) return ScheduleOrEditMeetingError.WRONG_USAGE_ERROR;
        if (item == null || item.getDurationInMinutes() <= 0) return ScheduleOrEditMeetingError.INVALID_PARAMETER;
        if (empty(item.getMeetingTopic())) return ScheduleOrEditMeetingError.INVAILD_MEETING_TOPIC;
        if (empty(item.getTimeZoneId()) || !Arrays.asList(java.util.TimeZone.getAvailableIDs()).contains(item.getTimeZoneId()))
            return ScheduleOrEditMeetingError.INVAILD_MEETING_TIMEZONE;
        if (item.getAudioType() == null) return ScheduleOrEditMeetingError.INVAILD_MEETING_AUDIO_TYPE;
        if (item.getAudioType() == MeetingItem.AudioType.AUDIO_TYPE_THIRD_PARTY_AUDIO && empty(item.getThirdPartyAudioInfo()))
            return ScheduleOrEditMeetingError.INVAILD_THIRD_PARTY_AUDIO_INFO;
        String host = item.getScheduleForHostEmail();
        if (!empty(host) && host.indexOf('@') < 1) return ScheduleOrEditMeetingError.INVAILD_SCHEDULE_FOR_HOST_EMAIL;
        return ScheduleOrEditMeetingError.SUCCESS;
    }

    private long idOf(MeetingItem item) {
        for (Map.Entry<Long, MeetingItem> e : s.scheduled.entrySet())
            if (e.getValue() == item || e.getKey() == item.getMeetingUniqueId()) return e.getKey();
        return 0;
    }

    public ScheduleOrEditMeetingError scheduleMeeting(MeetingItem item) {
        ScheduleOrEditMeetingError e = check(item);
        if (e != ScheduleOrEditMeetingError.SUCCESS) return e;
        // The unique id comes from the shared local counter, not from the SDK's service, and the
        // listeners are called before scheduleMeeting returns.
        long id = s.next();
        s.scheduled.put(id, item);
        MeetingState.fire(s.preMeetingListeners, l -> l.onScheduleMeeting(0, id));
        return e;
    }

    public ScheduleOrEditMeetingError editMeeting(MeetingItem item) {
        ScheduleOrEditMeetingError e = check(item);
        if (e != ScheduleOrEditMeetingError.SUCCESS) return e;
        long id = idOf(item);
        if (id == 0) return ScheduleOrEditMeetingError.INVALID_PARAMETER;
        s.scheduled.put(id, item);
        MeetingState.fire(s.preMeetingListeners, l -> l.onUpdateMeeting(0, id));
        return e;
    }

    public MobileRTCSDKError deleteMeeting(long meetingUniqueId) {
        if (!s.loggedIn) return MobileRTCSDKError.SDKERR_UNAUTHENTICATION;
        if (s.scheduled.remove(meetingUniqueId) == null) return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
        MeetingState.fire(s.preMeetingListeners, l -> l.onDeleteMeeting(0));
        return MobileRTCSDKError.SDKERR_SUCCESS;
    }

    public MobileRTCSDKError listMeeting() {
        if (!s.loggedIn) return MobileRTCSDKError.SDKERR_UNAUTHENTICATION;
        ArrayList<Long> ids = new ArrayList<>(s.scheduled.keySet());
        MeetingState.fire(s.preMeetingListeners, l -> l.onListMeeting(0, ids));
        return MobileRTCSDKError.SDKERR_SUCCESS;
    }
}
