// Part of the stand-in for the video-meeting SDK: starts, joins and leaves meetings (all in the shared state).
package us.zoom.sdk;

import android.content.Context;

import us.zoom.internal.MeetingState;

import static us.zoom.internal.MeetingState.empty;

public class MeetingService {
    /** Dial-out statuses: calling (no phone network answers, so it rings until cancelled), cancelled. */
    private static final int DIAL_OUT_CALLING = 1, DIAL_OUT_CANCELLED = 2;
    private final MeetingState s = MeetingState.get();
    private final InviteRoomSystemHelper roomSystemHelper = new InviteRoomSystemHelper();

    MeetingService() {
    }

    public void addListener(MeetingServiceListener listener) {
        if (listener != null) s.meetingListeners.add(listener);
    }

    public void addDialOutListener(DialOutStatusListener listener) {
        if (listener != null) s.dialOutListeners.add(listener);
    }

    public void removeDialOutListener(DialOutStatusListener listener) {
        s.dialOutListeners.remove(listener);
    }

    private static long number(String no) {
        try {
            return no == null ? 0 : Long.parseLong(no.replace(" ", "").replace("-", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String first(String... names) {
        for (String n : names) if (!empty(n)) return n;
        return null;
    }

    private int start(String meetingNo, String name, boolean noAudio, boolean noVideo) {
        long n = number(meetingNo);
        if (n <= 0) return MeetingState.ERR_ARGS;
        return s.begin(n, name, s.email, "", true, false, noAudio, noVideo);
    }

    /** Starts meeting meetingNo as host for the user with that id and token. */
    public int startMeeting(Context context, String userId, String zoomToken, int userType, String meetingNo,
                            String displayName, StartMeetingOptions options) {
        // Only checks that a user id and a token are present and never verifies the token, whereas
        // the SDK authenticates the start with its service; context and userType are ignored here.
        if (empty(userId) || empty(zoomToken)) return MeetingState.ERR_ARGS;
        return start(meetingNo, first(displayName, s.accountName, userId), options != null && options.no_audio,
                options != null && options.no_video);
    }

    public int startMeetingWithParams(Context context, StartMeetingParams4NormalUser params, StartMeetingOptions options) {
        if (!s.loggedIn) return MeetingState.ERR_LOGIN;
        if (params == null) return MeetingState.ERR_ARGS;
        return start(params.meetingNo, s.accountName, options != null && options.no_audio, options != null && options.no_video);
    }

    public int startMeetingWithParams(Context context, StartMeetingParamsWithoutLogin params, StartMeetingOptions options) {
        if (params == null || empty(params.userId) || empty(first(params.zoomAccessToken, params.zoomToken)))
            return MeetingState.ERR_ARGS;
        return start(params.meetingNo, first(params.displayName, params.userId), options != null && options.no_audio,
                options != null && options.no_video);
    }

    public int startMeetingWithParams(Context context, StartMeetingParams4APIUser params, StartMeetingOptions options) {
        if (params == null || empty(params.userId) || empty(params.zoomToken)) return MeetingState.ERR_ARGS;
        return start(params.meetingNo, first(params.displayName, params.userId), options != null && options.no_audio,
                options != null && options.no_video);
    }

    /** Starts a meeting with a new number as the logged-in user. */
    public int startInstantMeeting(Context context, InstantMeetingOptions options) {
        if (!s.loggedIn) return MeetingState.ERR_LOGIN;
        // The meeting number comes from the shared local counter offset by 1000000000, not from
        // the SDK's service, which assigns real meeting numbers.
        return s.begin(1000000000L + s.next(), s.accountName, s.email, "", true, false, false, options != null && options.no_video);
    }

    /** Joins meeting params.meetingNo; with no display name (and not logged in) it asks for one first. */
    public int joinMeetingWithParams(Context context, JoinMeetingParams params, JoinMeetingOptions options) {
        long n = params == null ? 0 : number(params.meetingNo);
        if (n <= 0) return MeetingState.ERR_ARGS;
        boolean webinar = options != null && !empty(options.webinar_token);
        return s.begin(n, first(params.displayName, s.accountName), s.email, params.password, false, webinar,
                options != null && options.no_audio, options != null && options.no_video);
    }

    public MeetingStatus getMeetingStatus() {
        return s.status;
    }

    public void leaveCurrentMeeting(boolean endMeeting) {
        s.leave(endMeeting);
    }

    public boolean pauseCurrentMeeting() {
        MeetingState.Meeting m = s.m();
        if (m == null || m.paused) return false;
        m.paused = true;
        return true;
    }

    public boolean resumeCurrentMeeting() {
        MeetingState.Meeting m = s.m();
        if (m == null || !m.paused) return false;
        m.paused = false;
        return true;
    }

    /** Back to the meeting (resumes it if paused); false when there is none. */
    public boolean returnToMeeting(Context context) {
        MeetingState.Meeting m = s.m();
        if (m == null) return false;
        m.paused = false;
        return true;
    }

    public String getCurrentRtcMeetingID() {
        MeetingState.Meeting m = s.meeting;
        return m == null ? "" : m.id;
    }

    public long getCurrentRtcMeetingNumber() {
        MeetingState.Meeting m = s.meeting;
        return m == null ? 0 : m.number;
    }

    public String getCurrentMeetingUrl() {
        return s.url();
    }

    public boolean isCurrentMeetingLocked() {
        MeetingState.Meeting m = s.m();
        return m != null && m.locked;
    }

    public boolean isCurrentMeetingHost() {
        MeetingState.User me = s.me();
        return me != null && me.host;
    }

    public boolean dialOutUser(String number, String userName, boolean isCallMe) {
        MeetingState.Meeting m = s.m();
        // No call is placed: userName and isCallMe are ignored, and the number is only checked for
        // being non-empty. Listeners get the calling status once and nothing more until
        // cancelDialOut, whereas the SDK dials the phone and reports the call's progress.
        if (m == null || empty(number) || m.dialingOut) return false;
        m.dialingOut = true;
        MeetingState.fire(s.dialOutListeners, l -> l.onDialOutStatusChanged(DIAL_OUT_CALLING));
        return true;
    }

    public boolean cancelDialOut(boolean hangupAll) {
        MeetingState.Meeting m = s.m();
        if (m == null || !m.dialingOut) return false;
        m.dialingOut = false;
        MeetingState.fire(s.dialOutListeners, l -> l.onDialOutStatusChanged(DIAL_OUT_CANCELLED));
        return true;
    }

    public boolean isDialOutInProgress() {
        MeetingState.Meeting m = s.m();
        return m != null && m.dialingOut;
    }

    public boolean isDialoutSupported() {
        return s.m() != null;
    }

    public boolean isInviteRoomSystemSupported() {
        return s.m() != null;
    }

    /** True when my microphone (VoIP audio) is mine to use. */
    public boolean tryRetrieveMicrophone() {
        MeetingState.User me = s.me();
        return me != null && me.audioType == MeetingState.AUDIO_VOIP;
    }

    public InviteRoomSystemHelper getInviteRoomSystemHelper() {
        return roomSystemHelper;
    }
}
