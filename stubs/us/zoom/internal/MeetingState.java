// Part of the stand-in for the video-meeting SDK (us.zoom.*, com.zipow.*): the one in-memory state that all of
// its services read and change, and the listeners registered with them. No network, no media: a meeting is
// this process's record of it; other participants, shares and remote-control grants exist only when something
// hands them in through the methods marked "event from the other side".
package us.zoom.internal;

import com.zipow.videobox.confapp.ConfUI;
import com.zipow.videobox.confapp.SDKMeetingEventSinkUI;
import com.zipow.videobox.confapp.SdkConfUIBridge;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Consumer;

import us.zoom.sdk.DialOutStatusListener;
import us.zoom.sdk.InMeetingAnnotationController;
import us.zoom.sdk.InMeetingEventHandler;
import us.zoom.sdk.InMeetingLiveStreamController;
import us.zoom.sdk.InMeetingQAController;
import us.zoom.sdk.InMeetingRemoteController;
import us.zoom.sdk.InMeetingServiceListener;
import us.zoom.sdk.InMeetingShareController;
import us.zoom.sdk.InMeetingWaitingRoomController;
import us.zoom.sdk.InviteRoomSystemListener;
import us.zoom.sdk.MeetingItem;
import us.zoom.sdk.MeetingServiceListener;
import us.zoom.sdk.MeetingStatus;
import us.zoom.sdk.MobileRTCSDKError;
import us.zoom.sdk.PreMeetingServiceListener;
import us.zoom.sdk.RoomSystemDevice;
import us.zoom.sdk.ZoomSDKAuthenticationListener;

public final class MeetingState {
    /** Results of start/join/login calls: accepted, a meeting is already running, bad arguments, not logged in. */
    public static final int OK = 0, ERR_BUSY = 1, ERR_ARGS = 2, ERR_LOGIN = 3, ERR_UNINITIALIZED = 4;
    /** A user's audio: VoIP, telephone, not connected. */
    public static final long AUDIO_VOIP = 0, AUDIO_PHONE = 1, AUDIO_NONE = 2;

    private static final MeetingState INSTANCE = new MeetingState();

    public static MeetingState get() {
        return INSTANCE;
    }

    /** One participant (also one in the waiting room). */
    public static final class User {
        public final long id;
        public final String zoomId;
        public volatile String name, email;
        public volatile boolean host, cohost, hand, muted, talking, video, h323, pureCallIn, viewOnly, canTalk, waiting;
        public volatile long audioType = AUDIO_NONE;

        User(long id, String name, String email) {
            this.id = id;
            this.zoomId = "zm" + id;
            this.name = name;
            this.email = email == null ? "" : email;
        }
    }

    /** The meeting this process is connecting to or is in; replaced by null when it is left. */
    public static final class Meeting {
        public final long number;
        public final String id = UUID.randomUUID().toString(), topic;
        public final boolean mine, webinar, joinMuted, joinVideo;
        public final byte[] secureKey = new byte[32];
        public final Map<Long, User> users = new ConcurrentSkipListMap<>();
        public final List<Object> chat = new CopyOnWriteArrayList<>();
        public final Map<String, Object> questions = Collections.synchronizedMap(new LinkedHashMap<String, Object>());
        public final List<RoomSystemDevice> rooms = new CopyOnWriteArrayList<>();
        public volatile String password;
        public volatile long myId, originalHostId, shareUserId, remoteFrom;
        public volatile boolean locked, chime = true, paused, allowAttendeeChat = true, startVideoDisabled, muteOnEntry,
                allowSelfUnmute = true, waitingRoomOnEntry, loudSpeaker = true, annotating, viewerAnnotationDisabled,
                remoteControlling, dialingOut, qaAnonymous, qaViewAll = true, qaVoteup = true, qaComment = true;
        public volatile RoomSystemDevice callingRoom;
        public volatile String liveKey, liveUrl;

        Meeting(long number, String password, boolean mine, boolean webinar, boolean joinMuted, boolean joinVideo) {
            this.number = number;
            this.topic = "Meeting " + number;
            this.password = password == null ? "" : password;
            this.mine = mine;
            this.webinar = webinar;
            this.joinMuted = joinMuted;
            this.joinVideo = joinVideo;
            new SecureRandom().nextBytes(secureKey);
        }
    }

    // SDK and account
    public volatile boolean initialized, loggedIn;
    public volatile String domain = "", email = "", accountName = "", savedEmail, savedPassword;
    public volatile java.util.Locale locale;
    /** MeetingSettingsHelper values and cloud-drive keys, by name. */
    public final Map<String, Object> settings = new ConcurrentHashMap<>();
    /** Meetings scheduled with PreMeetingService, by their unique id. */
    public final Map<Long, MeetingItem> scheduled = new ConcurrentSkipListMap<>();
    public volatile MeetingStatus status = MeetingStatus.MEETING_STATUS_IDLE;
    public volatile Meeting meeting;
    private final AtomicLong counter = new AtomicLong();

    // listeners
    public final Set<ZoomSDKAuthenticationListener> authListeners = set();
    public final Set<MeetingServiceListener> meetingListeners = set();
    public final Set<DialOutStatusListener> dialOutListeners = set();
    public final Set<InMeetingServiceListener> inMeetingListeners = set();
    public final Set<InMeetingShareController.InMeetingShareListener> shareListeners = set();
    public final Set<InMeetingAnnotationController.InMeetingAnnotationListener> annotationListeners = set();
    public final Set<InMeetingLiveStreamController.InMeetingLiveStreamListener> liveStreamListeners = set();
    public final Set<InMeetingQAController.InMeetingQAListener> qaListeners = set();
    public final Set<InMeetingRemoteController.InMeetingRemoteControlListener> remoteListeners = set();
    public final Set<InMeetingWaitingRoomController.InMeetingWaitingRoomListener> waitingRoomListeners = set();
    public final Set<InviteRoomSystemListener> roomSystemListeners = set();
    public final Set<PreMeetingServiceListener> preMeetingListeners = set();
    public final Set<ConfUI.SimpleConfUIListener> confUIListeners = set();
    public final Set<SDKMeetingEventSinkUI.ISDKMeetingEventSinkUIListener> sinkListeners = set();
    public final Set<SdkConfUIBridge.ISDKConfUIListener> bridgeListeners = set();
    public final Set<RTCConferenceEventUI.SimpleRTCConferenceEventUIListener> audioListeners = set();

    private MeetingState() {
        settings.put("AutoConnectVoIPWhenJoinMeeting", true);
        settings.put("PreferredCameraAntibanding", "auto");
        settings.put("GalleryViewCapacity", 4);
        settings.put("SwitchVideoLayoutUserCountThreshold", 2);
    }

    private static <T> Set<T> set() {
        return new CopyOnWriteArraySet<>();
    }

    /** Calls every listener of the set on this thread. */
    public static <T> void fire(Set<T> listeners, Consumer<T> call) {
        for (T l : listeners) call.accept(l);
    }

    public static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    public boolean flag(String name) {
        return Boolean.TRUE.equals(settings.get(name));
    }

    public long next() {
        return counter.incrementAndGet();
    }

    /** The meeting while the status is INMEETING, else null. */
    public Meeting m() {
        Meeting m = meeting;
        return status == MeetingStatus.MEETING_STATUS_INMEETING ? m : null;
    }

    public User me() {
        Meeting m = m();
        return m == null ? null : m.users.get(m.myId);
    }

    /** A participant in the meeting (not one in the waiting room). */
    public User user(long id) {
        Meeting m = m();
        User u = m == null ? null : m.users.get(id);
        return u == null || u.waiting ? null : u;
    }

    public User waiting(long id) {
        Meeting m = m();
        User u = m == null ? null : m.users.get(id);
        return u != null && u.waiting ? u : null;
    }

    public List<Long> ids(boolean inWaitingRoom) {
        List<Long> ids = new ArrayList<>();
        Meeting m = m();
        if (m != null) for (User u : m.users.values()) if (u.waiting == inWaitingRoom) ids.add(u.id);
        return ids;
    }

    public boolean hostOrCohost() {
        User me = me();
        return me != null && (me.host || me.cohost);
    }

    /** null when I may do a host action (cohosts too if cohostOk), else the error to report. */
    public MobileRTCSDKError hostCheck(boolean cohostOk) {
        User me = me();
        if (me == null) return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        return me.host || (cohostOk && me.cohost) ? null : MobileRTCSDKError.SDKERR_NO_PERMISSION;
    }

    public String url() {
        Meeting m = meeting;
        return m == null ? "" : "https://" + (empty(domain) ? "localhost" : domain) + "/j/" + m.number;
    }

    public void inMeeting(Consumer<InMeetingServiceListener> call) {
        fire(inMeetingListeners, call);
    }

    public void setStatus(MeetingStatus s, int error) {
        status = s;
        fire(meetingListeners, l -> l.onMeetingStatusChanged(s, error, 0));
    }

    /**
     * Starts (mine) or joins meeting number: IDLE -> CONNECTING -> INMEETING, with my user in the list. A join with
     * no name (or a webinar join with no email) waits in CONNECTING for ConfMgr's onUserConfirmToJoin /
     * onUserInputPassword / onUserRegisterWebinar.
     */
    public int begin(long number, String name, String email, String password, boolean mine, boolean webinar,
                     boolean noAudio, boolean noVideo) {
        synchronized (this) {
            if (status != MeetingStatus.MEETING_STATUS_IDLE) return ERR_BUSY;
            boolean video = (!noVideo && !flag("TurnOffMyVideoWhenJoinMeeting") && !flag("ForceAutoStopMyVideoWhenJoinMeeting"))
                    || flag("ForceAutoStartMyVideoWhenJoinMeeting");
            meeting = new Meeting(number, password, mine, webinar, noAudio || flag("MuteMyMicrophoneWhenJoinMeeting"), video);
        }
        setStatus(MeetingStatus.MEETING_STATUS_CONNECTING, 0);
        InMeetingEventHandler handler = new InMeetingEventHandler() {
        };
        if (empty(name)) inMeeting(l -> l.onMeetingNeedPasswordOrDisplayName(false, true, handler));
        else if (webinar && empty(email)) inMeeting(l -> l.onJoinWebinarNeedUserNameAndEmail(handler));
        else finishJoin(name, email);
        return OK;
    }

    /** Enters the meeting that is connecting, as name (email may be null). */
    public void finishJoin(String name, String email) {
        Meeting m = meeting;
        if (m == null || status != MeetingStatus.MEETING_STATUS_CONNECTING || empty(name)) return;
        User me = new User(next(), name, empty(email) ? this.email : email);
        me.host = m.mine;
        me.viewOnly = m.webinar && !m.mine;
        me.audioType = flag("AutoConnectVoIPWhenJoinMeeting") ? AUDIO_VOIP : AUDIO_NONE;
        me.muted = m.joinMuted;
        me.video = m.joinVideo;
        m.myId = me.id;
        if (m.mine) m.originalHostId = me.id;
        m.users.put(me.id, me);
        setStatus(MeetingStatus.MEETING_STATUS_INMEETING, 0);
        inMeeting(l -> l.onMeetingUserJoin(Collections.singletonList(me.id)));
    }

    public void cancelJoin() {
        if (status != MeetingStatus.MEETING_STATUS_CONNECTING) return;
        meeting = null;
        setStatus(MeetingStatus.MEETING_STATUS_IDLE, 0);
    }

    /** Leaves (or, as host with end, ends) the meeting: DISCONNECTING -> IDLE. */
    public void leave(boolean end) {
        Meeting m = meeting;
        if (m == null) return;
        if (status == MeetingStatus.MEETING_STATUS_CONNECTING) {
            cancelJoin();
            return;
        }
        setStatus(MeetingStatus.MEETING_STATUS_DISCONNECTING, 0);
        fire(confUIListeners, l -> l.onConfStatusChanged2(1, 0));
        meeting = null;
        User me = m.users.get(m.myId);
        long result = end && me != null && me.host ? 1 : 0;
        inMeeting(l -> l.onMeetingLeaveComplete(result));
        setStatus(MeetingStatus.MEETING_STATUS_IDLE, 0);
    }

    public void setHost(User u) {
        Meeting m = m();
        if (m == null) return;
        for (User x : m.users.values()) x.host = false;
        u.host = true;
        u.cohost = false;
        inMeeting(l -> l.onMeetingHostChanged(u.id));
    }

    public void mute(User u, boolean mute) {
        if (u.muted == mute) return;
        u.muted = mute;
        inMeeting(l -> l.onUserAudioStatusChanged(u.id));
    }

    public void setAudioType(User u, long type) {
        if (u.audioType == type) return;
        u.audioType = type;
        inMeeting(l -> l.onUserAudioTypeChanged(u.id));
    }

    /** Who shares (0 = nobody); tells share and annotation listeners. */
    public void share(long userId) {
        Meeting m = m();
        if (m == null) return;
        m.shareUserId = userId;
        m.annotating = false;
        m.remoteControlling = false;
        m.remoteFrom = 0;
        fire(shareListeners, l -> l.onShareActiveUser(userId == 0 ? -1 : userId));
        boolean can = userId != 0 && (userId == m.myId || !m.viewerAnnotationDisabled);
        fire(annotationListeners, l -> l.onAnnotationSupportChanaged((int) userId, can));
    }

    // ---- events from the other side ----

    /** Another participant joins (into the waiting room when that is on); -1 when not in a meeting or locked. */
    public long addUser(String name, String email) {
        Meeting m = m();
        if (m == null || m.locked || empty(name)) return -1;
        User u = new User(next(), name, email);
        u.audioType = AUDIO_VOIP;
        u.muted = m.muteOnEntry;
        u.viewOnly = m.webinar;
        u.waiting = m.waitingRoomOnEntry;
        m.users.put(u.id, u);
        if (u.waiting) fire(waitingRoomListeners, l -> l.onWatingRoomUserJoin(u.id));
        else inMeeting(l -> l.onMeetingUserJoin(Collections.singletonList(u.id)));
        return u.id;
    }

    /** A participant (not me) leaves or is removed; false if there is no such user. */
    public boolean dropUser(long id) {
        Meeting m = m();
        User u = m == null || id == m.myId ? null : m.users.remove(id);
        if (u == null) return false;
        if (u.waiting) {
            fire(waitingRoomListeners, l -> l.onWatingRoomUserLeft(id));
            return true;
        }
        if (m.shareUserId == id) share(0);
        inMeeting(l -> l.onMeetingUserLeave(Collections.singletonList(id)));
        return true;
    }

    /** The sharing participant gives me the remote-control privilege. */
    public boolean grantRemoteControl(long sharerId) {
        Meeting m = m();
        if (m == null || sharerId == 0 || m.shareUserId != sharerId || sharerId == m.myId) return false;
        m.remoteFrom = sharerId;
        fire(remoteListeners, l -> l.onUserGetRemoteControlPrivilege(sharerId));
        return true;
    }
}
