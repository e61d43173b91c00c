/*
 * Robolectric tests that drive the YSX SDK inside a running meeting. Most start with hostMeeting
 * and then work one group of in-meeting features: users, audio, chat, lock, Q&A, waiting room,
 * live stream, webinar, annotation, remote control, room systems and raw data. Other people's
 * actions are triggered through MeetingState and RTCConference. The SDK's callbacks are captured
 * by recorder proxies into Calls lists, where first() waits for a named callback. The @After step
 * in YSXJobsSupport leaves any meeting and idles, so the next test starts idle.
 */
package com.chinamobile.ysx;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.chinamobile.ysx.widget.AvatarView;

import org.junit.Test;

import java.nio.ByteBuffer;
import java.util.Collections;

import sdk.android.api.org.webrtc.EglBase;
import us.zoom.internal.MeetingState;
import us.zoom.internal.RTCConference;

import static com.chinamobile.ysx.YSXMobileRTCSDKError.SDKERR_SUCCESS;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * In a meeting started through the YSX SDK: its controllers, room systems and raw data. Other participants,
 * shares and frames come from the meeting SDK stand-in's side (MeetingState, RTCConference).
 */
public class YSXInMeetingJobsTest extends YSXJobsSupport {
    /**
     * Users added through this object join the meeting as the other participants.
     */
    private final MeetingState other = MeetingState.get();

    @Test
    public void usersAudioVideoChatHostAndLock() {
        // The role assertion on me below shows that this makes the caller the host.
        hostMeeting();
        YSXInMeetingService in = ysx.getInMeetingService();
        Calls events = new Calls();
        // Every listener callback becomes an entry {method name, args…} in events, and
        // events.first blocks until a callback with that name arrives.
        YSXInMeetingServiceListener listener = recorder(YSXInMeetingServiceListener.class, events);
        in.addListener(listener);
        long guest = other.addUser("访客甲", "guest@t5.example");
        // onMeetingUserJoin passes a list of ids, here holding only the guest.
        assertEquals(Collections.singletonList(guest), events.first("onMeetingUserJoin")[0]);
        // Two users: the host and the guest.
        assertEquals(2, in.getInMeetingUserCount());
        YSXInMeetingUserInfo info = in.getUserInfoById(guest);
        assertEquals("访客甲", info.getUserName());
        assertEquals("guest", info.getAccountId());
        YSXInMeetingUserInfo me = in.getMyUserInfo();
        assertEquals(YSXInMeetingUserInfo.InMeetingUserRole.USERROLE_HOST, me.getInMeetingUserRole());
        assertTrue(me.getVideoStatus().isSending());

        YSXInMeetingAudioController audio = in.getInMeetingAudioController();
        assertEquals(SDKERR_SUCCESS, audio.muteMyAudio(true));
        assertTrue(audio.isMyAudioMuted());
        // The flag does not choose between mute and unmute here: even with false, the guest ends
        // up muted.
        assertEquals(SDKERR_SUCCESS, audio.muteAllAttendeeAudio(false));
        assertTrue(in.getUserInfoById(guest).getAudioStatus().isMuted());
        // For a single attendee, false unmutes, as the next assertion shows.
        assertEquals(SDKERR_SUCCESS, audio.muteAttendeeAudio(false, guest));
        assertFalse(in.getUserInfoById(guest).getAudioStatus().isMuted());

        // The sender's own listener also receives the private message through
        // onChatMessageReceived, with the guest as receiver.
        assertEquals(SDKERR_SUCCESS, in.getInMeetingChatController().sendChatToUser(guest, "请您发言"));
        YSXInMeetingChatMessage chat = (YSXInMeetingChatMessage) events.first("onChatMessageReceived")[0];
        assertEquals("请您发言", chat.getContent());
        assertEquals(guest, chat.getReceiverUserId());

        assertEquals(SDKERR_SUCCESS, in.lockMeeting(true));
        assertTrue(in.isMeetingLocked());
        assertEquals(-1, other.addUser("迟到者", null)); // nobody gets into a locked meeting
        // Handing host to the guest fires onMeetingHostChanged with the guest's id, and the caller
        // is no longer host.
        assertEquals(SDKERR_SUCCESS, in.makeHost(guest));
        assertEquals(guest, events.first("onMeetingHostChanged")[0]);
        assertTrue(in.isHostUser(guest));
        assertFalse(in.isMeetingHost());
        // The service comes from the singleton SDK, so a listener left on it would keep recording
        // in later tests.
        in.removeListener(listener);
    }

    @Test
    public void qaWaitingRoomAndLiveStream() {
        hostMeeting();
        YSXInMeetingService in = ysx.getInMeetingService();
        YSXInMeetingQAController qa = in.getInMeetingQAController();
        Calls qaCalls = new Calls();
        qa.addQAListener(recorder(YSXInMeetingQAController.YSXInMeetingQAListener.class, qaCalls));
        // addQuestion reports the new question's id through onAddQuestion, which the next line
        // reads.
        assertTrue(qa.addQuestion("几点开始表决？", false));
        String question = (String) qaCalls.first("onAddQuestion")[0];
        // A public answer fires onAddAnswer with the question id and marks the question as
        // answered.
        assertTrue(qa.answerQuestionPublic(question, "十点整"));
        assertEquals(question, qaCalls.first("onAddAnswer")[0]);
        assertTrue(qa.getQuestion(question).isMarkedAsAnswered());
        // The ids on this line and the next match nothing, so both lookups return null.
        assertNull(qa.getQuestion("no-such-question")); // unknown ids give null
        assertNull(qa.getAnswer("no-such-answer"));
        assertEquals("几点开始表决？", qa.getAnsweredQuestionList().get(0).getText());

        YSXInMeetingWaitingRoomController room = in.getInMeetingWaitingRoomController();
        Calls roomCalls = new Calls();
        room.addListener(recorder(YSXInMeetingWaitingRoomController.YSXInMeetingWaitingRoomListener.class, roomCalls));
        // Once this is on, new joiners land in the waiting room instead of the meeting.
        assertEquals(SDKERR_SUCCESS, room.enableWaitingRoomOnEntry(true));
        long guest = other.addUser("候会者", "wait@t5.example");
        // first() matches the exact method name, so each string must equal the listener method's
        // name as declared.
        assertEquals(guest, roomCalls.first("onWatingRoomUserJoin")[0]);
        assertEquals(Collections.singletonList(guest), room.getWaitingRoomUserLst());
        assertEquals("候会者", room.getWaitingRoomUserInfoByID(guest).getUserName());
        // While waiting, the guest is not yet in the meeting's user list.
        assertFalse(in.getInMeetingUserList().contains(guest));
        // Admitting the guest fires onWatingRoomUserLeft and moves the id into the meeting's user
        // list.
        assertEquals(SDKERR_SUCCESS, room.admitToMeeting(guest));
        assertEquals(guest, roomCalls.first("onWatingRoomUserLeft")[0]);
        assertTrue(in.getInMeetingUserList().contains(guest));
        assertNull(room.getWaitingRoomUserInfoByID(guest)); // no longer waiting

        YSXInMeetingLiveStreamController live = in.getInMeetingLiveStreamController();
        Calls liveCalls = new Calls();
        live.addListener(recorder(YSXInMeetingLiveStreamController.YSXInMeetingLiveStreamListener.class, liveCalls));
        // The arguments are the streaming URL, the stream key and the viewing page. Success is
        // reported through onLiveStreamStatusChange.
        assertEquals(SDKERR_SUCCESS, live.startLiveStreamWithStreamingURL("rtmp://live.t5.example/app", "t5key", "https://live.t5.example/watch"));
        assertEquals(YSXInMeetingLiveStreamController.MobileRTCLiveStreamStatus.MobileRTCLiveStreamStatus_StartSuccessed,
                liveCalls.first("onLiveStreamStatusChange")[0]);
        // The running stream appears as a channel carrying the key it was started with.
        assertEquals("t5key", live.getLiveStreamChannels().get(0).getChannelKey());
        assertEquals(SDKERR_SUCCESS, live.stopLiveStream());
        // Stopping the stream empties the channel list.
        assertTrue(live.getLiveStreamChannels().isEmpty());
    }

    @Test
    public void webinarHostControls() throws InterruptedException {
        // Code 0 means success. In that case login also waits until the SDK reports itself logged
        // in.
        assertEquals(0, login("13805375002", "T5@b").getCode());
        YSXJoinMeetingParams params = new YSXJoinMeetingParams();
        params.meetingNo = "862150009";
        params.displayName = "t5主持人";
        params.password = "t5-8621";
        YSXJoinMeetingOptions opts = new YSXJoinMeetingOptions();
        opts.webinar_token = "t5-webinar-token";
        // This joins an existing webinar instead of starting one. The callback is ignored because
        // the next line waits on the meeting status instead.
        ysx.getMeetingService().joinMeetingWithParams(caller(), "ysx-t5-webinar", 2, params, opts, (c, m) -> { });
        waitFor(() -> ysx.getMeetingService().getMeetingStatus() == YSXMeetingStatus.MEETING_STATUS_INMEETING);
        YSXInMeetingService in = ysx.getInMeetingService();
        assertTrue(in.isWebinarMeeting());
        // The password given in params is read back from the meeting.
        assertEquals("t5-8621", in.getMeetingPassword());
        YSXInMeetingWebinarController webinar = in.getInMeetingWebinarController();
        assertEquals(YSXMobileRTCSDKError.SDKERR_NO_PERMISSION, webinar.disallowAttendeeChat()); // an attendee may not

        // The host key turns this attendee into host, after which the webinar calls below succeed.
        assertTrue(in.claimHostWithHostKey("246810"));
        long attendee = other.addUser("观众乙", "viewer@t5.example");
        Calls calls = new Calls();
        YSXInMeetingWebinarController.InMeetingWebinarListener listener = recorder(YSXInMeetingWebinarController.InMeetingWebinarListener.class, calls);
        webinar.addListener(listener);
        Thread.sleep(550); // the SDK refuses calls from the same caller within 0.5 s
        assertEquals(SDKERR_SUCCESS, webinar.promptAttendee2Panelist(attendee));
        // The promotion result is reported as 0L.
        assertEquals(0L, calls.first("onPromptAttendee2PanelistResult")[0]);
        // The promotion call just made counts toward the same 0.5 s limit.
        Thread.sleep(550);
        assertEquals(SDKERR_SUCCESS, webinar.disallowAttendeeChat());
        // The returned arguments are not used; the call only waits for the result callback before
        // the state is checked.
        calls.first("onDisallowAttendeeChatResult");
        assertFalse(webinar.isAllowAttendeeChat());
        webinar.removeListener(listener);
    }

    @Test
    public void shareAnnotationAndRemoteControl() {
        hostMeeting();
        YSXInMeetingService in = ysx.getInMeetingService();
        long sharer = other.addUser("共享者", "share@t5.example");
        YSXInMeetingAnnotationController annotation = in.getInMeetingAnnotationController();
        Calls annotationCalls = new Calls();
        YSXInMeetingAnnotationController.YSXInMeetingAnnotationListener annotationListener =
                recorder(YSXInMeetingAnnotationController.YSXInMeetingAnnotationListener.class, annotationCalls);
        annotation.addListener(annotationListener);
        // This listener's Calls is never read. Only its removal matters.
        YSXInMeetingAnnotationController.YSXInMeetingAnnotationListener closed =
                recorder(YSXInMeetingAnnotationController.YSXInMeetingAnnotationListener.class, new Calls());
        annotation.addListener(closed);
        annotation.removeListener(closed); // another screen leaves; annotationListener still hears
        YSXInMeetingRemoteController remote = in.getInMeetingRemoteController();
        Calls remoteCalls = new Calls();
        YSXInMeetingRemoteController.YSXInMeetingRemoteControlListener remoteListener =
                recorder(YSXInMeetingRemoteController.YSXInMeetingRemoteControlListener.class, remoteCalls);
        remote.addListener(remoteListener);

        other.share(sharer); // the other participant shares a screen
        // The sharer's id arrives as an int, so the long from addUser is cast before the arrays
        // are compared.
        assertArrayEquals(new Object[]{(int) sharer, true}, annotationCalls.first("onAnnotationSupportChanaged"));
        // The caller is not the presenter, since the other user shares, yet may still annotate.
        assertFalse(annotation.isPresenter());
        assertTrue(annotation.canDoAnnotation());
        assertEquals(SDKERR_SUCCESS, annotation.startAnnotation());
        assertEquals(SDKERR_SUCCESS, annotation.setToolType(YSXInMeetingAnnotationController.AnnotationToolType.ANNO_TOOL_TYPE_HIGHLIGHTER));
        assertEquals(SDKERR_SUCCESS, annotation.undo());
        assertEquals(SDKERR_SUCCESS, annotation.stopAnnotation());

        other.grantRemoteControl(sharer); // ... and hands over remote control
        // onUserGetRemoteControlPrivilege carries the sharer's id, and the privilege check for
        // that id then holds.
        assertEquals(sharer, remoteCalls.first("onUserGetRemoteControlPrivilege")[0]);
        assertTrue(remote.hasRemoteControlPrivilegeWithUserId(sharer));
        // Starting control fires remoteControlStarted with the sharer's id and makes the caller
        // the remote controller.
        assertEquals(SDKERR_SUCCESS, remote.startRemoteControl());
        assertEquals(sharer, remoteCalls.first("remoteControlStarted")[0]);
        assertTrue(remote.isRemoteController());
        // Taps, text and key input each return SDKERR_SUCCESS while control is held.
        assertEquals(SDKERR_SUCCESS, remote.remoteControlSingleTap(120f, 80f));
        assertEquals(SDKERR_SUCCESS, remote.remoteControlCharInput("t5"));
        assertEquals(SDKERR_SUCCESS, remote.remoteControlKeyInput(YSXInMeetingRemoteController.YSXMobileRTCRemoteControlInputType.MobileRTCRemoteControl_Return));
        annotation.removeListener(annotationListener);
        remote.removeListener(remoteListener);
    }

    @Test
    public void roomSystemsAreCalledOutAndPaired() {
        hostMeeting();
        // The helper is built directly rather than obtained from the in-meeting service.
        YSXInviteRoomSystemHelperImpl rooms = new YSXInviteRoomSystemHelperImpl();
        Calls calls = new Calls();
        YSXInviteRoomSystemListener listener = recorder(YSXInviteRoomSystemListener.class, calls);
        rooms.addEventListener(listener);
        // The one H.323 address starts with the hosted meeting's number.
        assertArrayEquals(new String[]{"862150002@vilin.zhumu.me"}, rooms.getH323Address());

        // A SIP room device with automatic encryption, identified by its E.164 number.
        YSXRoomSystemDevice device = new YSXRoomSystemDevice("t5会议室", "", "80050001", YSXRoomSystemDevice.ROOMDEVICE_SIP,
                YSXRoomSystemDevice.ROOMENCRYPT_AUTO);
        assertTrue(rooms.callOutRoomSystem(device));
        // Calling out first reports the Ring status.
        assertEquals(YSXInviteRoomSystemHelper.CallOutRoomSystemStatus.CallOutRoomSystem_Ring, calls.first("onCallOutRoomSystemStatusChanged")[0]);
        assertEquals("80050001", rooms.getRoomDevices().get(0).getE164num());
        assertTrue(rooms.cancelCallOutRoomSystem());
        // calls.get(1) is the second recorded callback overall. After Ring it is the status change
        // to Failed caused by the cancel, and [1] is its first argument. This holds only if no
        // other callback arrives in between.
        assertEquals(YSXInviteRoomSystemHelper.CallOutRoomSystemStatus.CallOutRoomSystem_Failed, calls.get(1)[1]);
        assertTrue(rooms.sendMeetingPairingCode(862150002L, "5501"));
        // Pairing reports the result together with the meeting number it paired with.
        assertArrayEquals(new Object[]{YSXInviteRoomSystemHelper.PairingRoomSystemResult.PairingRoomSystem_Success, 862150002L},
                calls.first("onParingRoomSystemResult"));
        rooms.removeEventListener(listener);
    }

    @Test
    public void rawDataReachesRendererAudioHelperAndTextureView() {
        hostMeeting();
        long guest = other.addUser("视频参会者", "video@t5.example");
        Calls video = new Calls();
        YSXSDKRenderer renderer = new YSXSDKRenderer(recorder(IYSXSDKVideoRawDataDelegate.class, video));
        // Subscribing to the guest's video succeeds. Because the guest's camera is off, the first
        // status change is Off.
        assertEquals(YSXMobileRTCRawDataError.MobileRTCRawData_Success, renderer.subscribe(guest, YSXSDKRawDataType.RAW_DATA_TYPE_VIDEO));
        assertEquals(IYSXSDKVideoRawDataDelegate.UserRawDataStatus.RawData_Off, video.first("onUserRawDataStatusChanged")[0]); // camera off
        // The buffers are sized for a 64x48 frame: Y is 64*48 = 3072 bytes, and U and V are a
        // quarter each, 32*24 = 768 bytes.
        ByteBuffer y = ByteBuffer.allocateDirect(64 * 48), u = ByteBuffer.allocateDirect(32 * 24), v = ByteBuffer.allocateDirect(32 * 24);
        // The frame is pushed as coming from the guest, with width 64, height 48 and rotation 90,
        // and 1 is expected back.
        assertEquals(1, RTCConference.getInstance().getVideoRawDataHelper().deliver((int) guest, y, u, v, 64, 48, 90));
        YSXSDKVideoRawData frame = (YSXSDKVideoRawData) video.first("onVideoRawDataFrame")[0];
        assertEquals(64, frame.getStreamWidth());
        assertEquals(90, frame.getRotation());
        renderer.setRawDataResolution(YSXSDKVideoResolution.VideoResolution_720P);
        // The resolution is set before this re-subscription, to id 0.
        assertEquals(YSXMobileRTCRawDataError.MobileRTCRawData_Success, renderer.subscribe(0, YSXSDKRawDataType.RAW_DATA_TYPE_VIDEO));
        assertEquals(YSXSDKVideoResolution.VideoResolution_720P, renderer.getResolution()); // kept across the switch of user
        assertEquals(YSXMobileRTCRawDataError.MobileRTCRawData_Success, renderer.unSubscribe());

        Calls audio = new Calls();
        YSXSDKAudioRawDataHelper audioHelper = new YSXSDKAudioRawDataHelper();
        assertEquals(YSXMobileRTCRawDataError.MobileRTCRawData_Success, audioHelper.subscribe(recorder(IYSXSDKAudioRawDataDelegate.class, audio)));
        // A user id of 0 sends the buffer to onMixedAudioRawDataReceived. The arguments are 640
        // bytes at 16000 Hz on one channel.
        assertTrue(RTCConference.getInstance().getAudioRawDataHelper().deliver(ByteBuffer.allocateDirect(640), 640, 16000, 1, 0));
        assertEquals(16000, ((YSXSDKAudioRawData) audio.first("onMixedAudioRawDataReceived")[0]).getSampleRate());
        assertTrue(RTCConference.getInstance().getAudioRawDataHelper().deliver(ByteBuffer.allocateDirect(640), 640, 16000, 1, (int) guest));
        // Index 1 is the user id, because argument 0 is the audio data.
        assertEquals((int) guest, audio.first("onOneWayAudioRawDataReceived")[1]);
        assertEquals(YSXMobileRTCRawDataError.MobileRTCRawData_Success, audioHelper.unSubscribe());

        YSXTextureViewRender view = new YSXTextureViewRender(caller());
        // An empty EglBase.Context is enough for initRender to produce a nonzero EGL context
        // handle.
        view.init(new EglBase.Context() {
        });
        assertTrue(view.initRender());
        assertNotEquals(0, view.getEGLContextHandle());
        view.setBufferType(YSXRawDataBufferType.BYTE_ARRAY);
        // getBufferType returns the enum's ordinal, not the enum itself.
        assertEquals(YSXRawDataBufferType.BYTE_ARRAY.ordinal(), view.getBufferType());
        assertTrue(view.startRender());
        view.release();
        // After release, rendering can no longer start.
        assertFalse(view.startRender());

        ysx.getMeetingService().leaveCurrentMeeting(true); // the renderer is kept for the next meeting
        // This waits out the same start and join spacing that the @After step waits for.
        idle(2000);
        hostMeeting();
        // The renderer from the earlier meeting can subscribe again in the new one.
        assertEquals(YSXMobileRTCRawDataError.MobileRTCRawData_Success, renderer.subscribe(0, YSXSDKRawDataType.RAW_DATA_TYPE_VIDEO));
    }

    @Test
    public void avatarShowsTheNameOnItsPlaceholder() {
        AvatarView avatar = new AvatarView(caller());
        ImageView image = avatar.findViewById(R.id.imgAvator);
        // The original drawable is kept so the test can check by identity that setName replaced
        // it.
        Drawable placeholder = image.getDrawable();
        avatar.setName("张委员");
        assertNotSame(placeholder, image.getDrawable()); // rebuilt with the name's abbreviation
    }
}
