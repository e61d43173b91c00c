/*
 * Drives the SDK singleton `ysx` through its public jobs and checks both the values handed to
 * callbacks and what the server records afterwards. Each test logs in through the inherited
 * helpers and calls one SDK service. It collects the asynchronous answer in an AtomicReference or
 * a Calls recorder, then asserts codes, messages and meeting fields read back with serverMeeting.
 * Meeting state carries across calls within a test, so a test leaves one meeting before it starts
 * or joins the next, often with idle(1100) in between. A test that changes the mute setting or the
 * IM configuration puts it back in a finally block.
 */
package com.chinamobile.ysx;

import android.app.Activity;
import android.app.Application;

import com.alibaba.fastjson.JSONObject;
import com.chinamobile.ysx.auther.LoginResult;
import com.chinamobile.ysx.bean.Result;
import com.chinamobile.ysx.bean.ScheduledMeetingInfo;
import com.chinamobile.ysx.bean.YSXMeetingInfo;
import com.chinamobile.ysx.bean.YSXMeetingInfoSimple;
import com.chinamobile.ysx.bean.YSXMeetingList;
import com.chinamobile.ysx.iminterface.IMOflineLinePushConfig;
import com.chinamobile.ysx.iminterface.ImConnectionListener;
import com.chinamobile.ysx.iminterface.InviteMeeting;
import com.chinamobile.ysx.responselistener.ResponseListenerCommon;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The YSX SDK's own jobs through YSXSdk.getInstance(), against the server replacement and the meeting SDK stand-in. */
public class YSXSdkJobsTest extends YSXJobsSupport {

    @Test
    public void initialiseReachesTheListener() {
        // The app's start (MyApplication) initialised the SDK for the release environment and fetched the YSX config.
        assertTrue(ysx.isInitialized());
        assertEquals("vilin.zhumu.me", ysx.getDomain());
        // The config arrives after an asynchronous fetch, so the test polls until getConfig() is
        // non-null before reading the app key.
        waitFor(() -> ysx.getConfig() != null);
        assertEquals("ysx-demo#im", ysx.getConfig().getAppKey());

        Application app = RuntimeEnvironment.getApplication();
        AtomicReference<int[]> withKey = new AtomicReference<>(), withJwt = new AtomicReference<>(), bad = new AtomicReference<>();
        // Each callback stores its two ints as an array so that a single assertArrayEquals can
        // check both. The key-and-secret init and the JWT init are both expected to report {0, 0}.
        ysx.initSDK(app, app, KEY, SECRET, true, 1, (r, i) -> withKey.set(new int[]{r, i}));
        ysx.initSdkWithParams(app, app, "jwt.t5.token", true, 1, (r, i) -> withJwt.set(new int[]{r, i}));
        // With an empty secret the same call must report {1, -1} instead of succeeding.
        ysx.initSDK(app, app, KEY, "", true, 1, (r, i) -> bad.set(new int[]{r, i}));
        assertArrayEquals(new int[]{0, 0}, await(withKey));
        assertArrayEquals(new int[]{0, 0}, await(withJwt));
        assertArrayEquals(new int[]{1, -1}, await(bad));
    }

    @Test
    public void logInByTokenAndByPasswordAndLogOut() throws Exception {
        AtomicReference<LoginResult> byToken = new AtomicReference<>();
        ysx.loginByToken(appYsxToken("t5ysx", "T5@ysx"), KEY, SECRET, byToken::set);
        assertEquals(0, await(byToken).getCode());
        assertEquals("ysx-t5a", ysx.getYSXuser().getUserId());
        // The token handed to the login callback must be the same one stored on the user object.
        assertEquals(ysx.getYSXuser().getToken(), byToken.get().getToken());
        waitFor(ysx::isLoggedIn);

        // The session token is kept before logout because it is needed afterwards to show that the
        // server no longer accepts it.
        String session = ysx.getYSXuser().getToken();
        ysx.sdkLogout();
        assertFalse(ysx.isLoggedIn());
        // The server learns of the logout asynchronously, so the test polls until a call made with
        // the old token is answered with Code 401.
        waitFor(() -> post("/c20/meeting/getCanUseTime", null, "Token", session).getIntValue("Code") == 401);

        // A second account logs in by password after the logout, and the test checks that the user
        // object now holds that account.
        LoginResult byPassword = login("13805375002", "T5@b");
        assertEquals(0, byPassword.getCode());
        assertEquals("ysx-t5b", ysx.getYSXuser().getUserId());
        assertTrue(ysx.isLoggedIn());
    }

    @Test
    public void loginRefusalsCarryTheServersCodes() {
        LoginResult wrongPassword = login("13805375002", "wrong");
        // A wrong password comes back as the server's code 1003 with its message unchanged, not as
        // a generic SDK failure.
        assertEquals(1003, wrongPassword.getCode());
        assertEquals("账号或密码错误", wrongPassword.getMessage());

        AtomicReference<LoginResult> badToken = new AtomicReference<>(), badSecret = new AtomicReference<>();
        ysx.loginByToken("no-such-token", KEY, SECRET, badToken::set);
        // An unknown token gives 1004. A wrong secret on the password login gives 1001 and its
        // signature message.
        assertEquals(1004, await(badToken).getCode());
        ysx.loginTask("13805375002", "T5@b", KEY, "not-the-secret", badSecret::set);
        assertEquals(1001, await(badSecret).getCode());
        assertEquals("签名错误", badSecret.get().getMessage());
        ysx.loginTask("13805375002", null, KEY, SECRET, r -> badSecret.set(null)); // refused like the other missing params
        assertEquals(1001, badSecret.get().getCode());
        LoginResult noEmail = login("13805375004", "T5@d"); // the meeting SDK needs the account's e-mail address
        // This account has no e-mail address, so the failure is code 6 with the meeting SDK's
        // invalid e-mail message, not a server code.
        assertEquals(6, noEmail.getCode());
        assertEquals("无效的邮箱或密码", noEmail.getMessage());
    }

    @Test
    public void joinLooksUpTheNumberChecksTheLimitAndReportsEntry() {
        assertEquals(0, login("13805375001", "T5@a").getCode());
        assertTrue(ysx.isLimitNumber()); // so the join asks the server's limit check first
        Calls status = new Calls();
        YSXMeetingServiceListener statusListener = recorder(YSXMeetingServiceListener.class, status);
        ysx.getMeetingService().addListener(statusListener);
        YSXJoinMeetingOptions opts = new YSXJoinMeetingOptions();
        opts.no_audio = false;
        opts.no_video = false;
        YSXJoinMeetingParams params = new YSXJoinMeetingParams(); // as the app joins: no number, the meeting id
        params.displayName = "t5参会人";
        params.password = "1357";
        AtomicReference<Integer> code = new AtomicReference<>();
        // The call returns 100 at once, and the callback later receives 0 after the number lookup,
        // the limit check and the entry. Only CONNECTING then INMEETING may be reported, with
        // nothing else in between.
        assertEquals(100, ysx.getMeetingService().joinMeetingWithParams(caller(), "ysx-t5-m1", 1, params, opts, (c, m) -> code.set(c)));
        assertEquals(Integer.valueOf(0), await(code));
        assertEquals(Arrays.asList(YSXMeetingStatus.MEETING_STATUS_CONNECTING, YSXMeetingStatus.MEETING_STATUS_INMEETING),
                status.stream().map(c -> c[1]).collect(Collectors.toList()));
        // The params carried no number, so 862150001 can only have come from looking up the
        // meeting id ysx-t5-m1.
        assertEquals(862150001L, ysx.getMeetingService().getCurrentMeetingNumber());
        assertEquals("ysx-t5-m1", ysx.getMeetingService().getCurrentHDMeetingID());

        // The server learns the entry, the answered invitation and, a second later, the participant's state.
        waitFor(() -> serverMeeting("ysx-t5-m1").getIntValue("Status") == 1);
        waitFor(() -> serverMeeting("ysx-t5-m1").getJSONObject("Answers") != null);
        // Answers maps user ids to values; joining records 1 for ysx-t5a.
        assertEquals(1, serverMeeting("ysx-t5-m1").getJSONObject("Answers").getIntValue("ysx-t5a"));
        idle(1500);
        // UserStatus is keyed by the in-meeting user id as a string, not by the YSX user id.
        String me = String.valueOf(ysx.getInMeetingService().getMyUserID());
        waitFor(() -> serverMeeting("ysx-t5-m1").getJSONObject("UserStatus") != null);
        JSONObject reported = serverMeeting("ysx-t5-m1").getJSONObject("UserStatus").getJSONObject(me);
        assertEquals("t5a", reported.getString("Email"));
        assertTrue(reported.getBooleanValue("IsInMeeting") && reported.getBooleanValue("IsAudioOn") && reported.getBooleanValue("IsVideoOn"));

        // Leaving the meeting should set the server Status to 2, just as entering set it to 1.
        ysx.getMeetingService().leaveCurrentMeeting(false);
        waitFor(() -> serverMeeting("ysx-t5-m1").getIntValue("Status") == 2);
        ysx.getMeetingService().removeListener(statusListener);
    }

    @Test
    public void networkFailuresReachTheListeners() {
        assertEquals(0, login("13805375001", "T5@a").getCode());
        Activity screen = caller();
        String token = ysx.getYSXuser().getToken();
        AtomicReference<Object> info = new AtomicReference<>();
        AtomicReference<Integer> lookup = new AtomicReference<>(), limit = new AtomicReference<>();
        withServerDown(() -> {
            ysx.getMeetingService().getMeetingInfoByID("ysx-t5-m1", token, answer(info));
            // With the server down, the lookup fails, and answer() delivers a Result with code 500
            // into the same reference.
            assertEquals(500, ((Result) await(info)).getCode());
            YSXJoinMeetingParams params = new YSXJoinMeetingParams(); // the number is looked up first
            params.displayName = "t5参会人";
            // No number is given, so the join first looks it up and fails with 500 before the
            // meeting SDK is ever involved.
            ysx.getMeetingService().joinMeetingWithParams(screen, "ysx-t5-m1", 1, params, new YSXJoinMeetingOptions(), (c, m) -> lookup.set(c));
            assertEquals(Integer.valueOf(500), await(lookup));
            idle(1100);
            // Here the number is supplied, so the call is accepted (100), but the limit check that
            // t5a's account requires then fails with 500.
            assertEquals(100, ysx.getMeetingService().joinMeeting(screen, "ysx-t5-m1", "862150001", 1, "t5参会人", "1357",
                    new YSXJoinMeetingOptions(), (c, m) -> limit.set(c)));
            assertEquals(Integer.valueOf(500), await(limit)); // the participant-limit check failed
        });
        // None of the failed attempts may leave the meeting service in a state other than IDLE.
        assertEquals(YSXMeetingStatus.MEETING_STATUS_IDLE, ysx.getMeetingService().getMeetingStatus());
    }

    @Test
    public void trialUserWithoutTimeLeftIsRefused() {
        // The account is refused before entry, so the callback receives code 601 with the trial
        // message, and the status stays IDLE.
        assertEquals(0, login("13805375003", "T5@c").getCode()); // a trial account with 30 s left
        YSXJoinMeetingParams params = new YSXJoinMeetingParams();
        params.displayName = "t5试用";
        AtomicReference<String> refused = new AtomicReference<>();
        ysx.getMeetingService().joinMeetingWithParams(caller(), "ysx-t5-m1", 1, params, new YSXJoinMeetingOptions(),
                (c, m) -> refused.set(c + " " + m));
        assertEquals("601 试用时长不足, 无法入会", await(refused));
        assertEquals(YSXMeetingStatus.MEETING_STATUS_IDLE, ysx.getMeetingService().getMeetingStatus());
    }

    @Test
    public void startWithParamsAndInstantMeetingReachTheServer() {
        // hostMeeting has t5a start ysx-t5-m2, which carries the number 862150002 in the server
        // data.
        assertEquals(0, hostMeeting()); // the start runs once, with the meeting SDK's result
        assertTrue(ysx.getMeetingService().isCurrentMeetingHost());
        assertEquals(862150002L, ysx.getMeetingService().getCurrentMeetingNumber());
        waitFor(() -> serverMeeting("ysx-t5-m2").getIntValue("Status") == 1);
        ysx.getMeetingService().leaveCurrentMeeting(true);
        waitFor(() -> serverMeeting("ysx-t5-m2").getIntValue("Status") == 2);

        idle(1100);
        AtomicReference<Integer> code = new AtomicReference<>();
        assertEquals(100, ysx.getMeetingService().startInstantMeeting(caller(), "t5即时会议", "即时议程", "ysx-t5a",
                new YSXInstantMeetingOptions(), (c, m) -> code.set(c)));
        assertEquals(Integer.valueOf(0), await(code));
        String id = ysx.getMeetingService().getCurrentMeetingID();
        waitFor(() -> serverMeeting(id) != null && serverMeeting(id).getIntValue("Status") == 1);
        JSONObject instant = serverMeeting(id);
        assertEquals("t5即时会议", instant.getString("Topic"));
        assertEquals(ysx.getMeetingService().getCurrentMeetingNumber(), instant.getLongValue("MeetingNo"));
        // The host id passed to the start must appear as the first participant of the created
        // meeting.
        assertEquals("ysx-t5a", instant.getJSONArray("Participants").getJSONObject(0).getString("Id"));

        ysx.getMeetingService().leaveCurrentMeeting(true);
        idle(1100);
        // Started as an API user with the existing number. The display name given in the params
        // must become the user's in-meeting name.
        YSXStartMeetingParams4APIUser api = new YSXStartMeetingParams4APIUser(); // started once, as the API user
        api.meetingNo = "862150002";
        api.userId = "ysx-t5b";
        api.zoomToken = "t5-api-token";
        api.displayName = "t5接口主持人";
        AtomicReference<Integer> apiCode = new AtomicReference<>();
        ysx.getMeetingService().startMeetingWithParams(caller(), "ysx-t5-m2", 1, "862150002", api, new YSXStartMeetingOptions(), (c, m) -> apiCode.set(c));
        assertEquals(Integer.valueOf(0), await(apiCode));
        assertEquals("t5接口主持人", ysx.getInMeetingService().getMyUserInfo().getUserName());
    }

    @Test
    public void scheduleUpdateGetListStatusAndDeleteOnTheServer() {
        login("13805375002", "T5@b");
        String token = ysx.getYSXuser().getToken();
        YSXMeetingService service = ysx.getMeetingService();
        AtomicReference<Object> created = new AtomicReference<>(), updated = new AtomicReference<>(), byId = new AtomicReference<>(),
                byNo = new AtomicReference<>(), status = new AtomicReference<>(), list = new AtomicReference<>(),
                deleted = new AtomicReference<>(), gone = new AtomicReference<>();
        // The arguments are topic, agenda, password, host id, two flag strings, duration in
        // minutes and two time strings. The duration is passed as text and read back as the int
        // 45.
        service.createScheduledMeeting("t5预约会议", "议程", "8642", "ysx-t5a", "true", "false", "45",
                "2030-05-01 09:00:00", "2030-05-01 01:00:00", token, answer(created));
        ScheduledMeetingInfo.Data scheduled = ((ScheduledMeetingInfo) await(created)).getData();
        String id = scheduled.getId();
        assertEquals(45, scheduled.getDuration());

        service.updateMeeting(id, "t5预约会议（改期）", "新议程", "ysx-t5a", "true", "true", "60",
                "2030-05-02 09:00:00", "2030-05-02 01:00:00", token, answer(updated));
        assertEquals(0, ((Result) await(updated)).getCode());
        service.getMeetingInfoByID(id, token, answer(byId));
        YSXMeetingInfo.Data got = ((YSXMeetingInfo) await(byId)).getData();
        assertEquals("t5预约会议（改期）", got.getTopic());
        assertEquals("2030-05-02 09:00:00", got.getStartTime());
        assertEquals(60, got.getDuration());
        assertEquals("8642", got.getPassword());
        service.getMeetingInfoByNo(String.valueOf(scheduled.getMeetingNo()), token, answer(byNo));
        assertEquals(id, ((YSXMeetingInfoSimple) await(byNo)).getData().getId());
        service.getMeetingStatusByMeetingId(id, token, answer(status));
        // A meeting that was scheduled but never started has status 0.
        assertEquals(0, await(status));
        // The list is bounded by start and end day, then page 1 with 10 per page; the updated
        // meeting must be the only one that day.
        service.listMeeting("2030-05-02", "2030-05-02", -1, 1, 10, token, answer(list));
        List<YSXMeetingInfo.Data> listed = ((YSXMeetingList) await(list)).getData();
        assertEquals(1, listed.size());
        assertEquals(id, listed.get(0).getId());

        service.deleteMeeting(id, token, answer(deleted));
        assertEquals(0, ((Result) await(deleted)).getCode());
        service.getMeetingInfoByID(id, token, answer(gone));
        // Once deleted, the same lookup gives code 1005 instead of data.
        assertEquals(1005, ((YSXMeetingInfo) await(gone)).getCode());
    }

    @Test
    public void preMeetingSchedulingAccountInfoAndSettings() {
        login("13805375002", "T5@b");
        assertEquals("t5b@ysx.example", ysx.getAccountService().getAccountEmail());
        assertEquals("t5b", ysx.getAccountService().getAccountName());

        YSXPreMeetingService pre = ysx.getPreMeetingService();
        Calls calls = new Calls();
        YSXPreMeetingServiceListener listener = recorder(YSXPreMeetingServiceListener.class, calls);
        pre.addListener(listener);
        YSXMeetingItem item = new YSXMeetingItem();
        item.setMeetingTopic("t5会前预约");
        // The start time is set an hour ahead so the meeting is still in the future when it is
        // scheduled.
        item.setStartTime(System.currentTimeMillis() + 3600_000L);
        item.setDurationInMinutes(30);
        item.setTimeZoneId("Asia/Shanghai");
        assertEquals(YSXScheduleOrEditMeetingError.SUCCESS, pre.scheduleMeeting(item));
        // The scheduled meeting's id is taken from the listener call, because scheduleMeeting
        // itself returns only an error code.
        long id = (Long) calls.first("onScheduleMeeting")[1];
        assertEquals(YSXMobileRTCSDKError.SDKERR_SUCCESS, pre.listMeeting());
        assertTrue(((List<?>) calls.first("onListMeeting")[1]).contains(id));
        item.setMeetingTopic("t5会前预约（改）");
        assertEquals(YSXScheduleOrEditMeetingError.SUCCESS, pre.editMeeting(String.valueOf(id), item));
        assertEquals(id, calls.first("onUpdateMeeting")[1]);
        assertEquals(YSXMobileRTCSDKError.SDKERR_SUCCESS, pre.deleteMeeting(id));
        assertEquals(0, calls.first("onDeleteMeeting")[0]);
        pre.removeListener(listener);

        YSXMeetingSettingsHelper settings = ysx.getMeetingSettingsHelper();
        // The finally block turns muting back off, so later tests that host a meeting do not start
        // with the microphone muted.
        settings.setMuteMyMicrophoneWhenJoinMeeting(true);
        try {
            assertTrue(settings.isMuteMyMicrophoneWhenJoinMeetingEnabled());
            hostMeeting();
            assertTrue(ysx.getInMeetingService().getInMeetingAudioController().isMyAudioMuted());
        } finally {
            settings.setMuteMyMicrophoneWhenJoinMeeting(false);
        }
    }

    @Test
    public void meetingInvitationReachesTheImListener() {
        Application app = RuntimeEnvironment.getApplication();
        YSXImConfig im = new YSXImConfig();
        im.setImOflineLinePushConfig(new IMOflineLinePushConfig());
        // The IM config must be in place before initSDK, whose config reply sets up the IM client.
        // It is cleared in finally so other tests init without IM.
        ysx.setYSXImConfig(im); // IM is set up from the config reply of initSDK
        try {
            AtomicReference<int[]> init = new AtomicReference<>();
            ysx.initSDK(app, app, KEY, SECRET, true, 1, (r, i) -> init.set(new int[]{r, i}));
            await(init);
            assertEquals(0, login("13805375001", "T5@a").getCode()); // the invitee logs in to IM on this device
            Calls imCalls = new Calls();
            ImConnectionListener connection = recorder(ImConnectionListener.class, imCalls);
            waitFor(() -> { // until the config reply has set up the IM client
                // loginIm is retried on every poll, because it can only succeed once the config
                // reply has built the client.
                ysx.loginIm(ysx.getYSXuser(), connection);
                return imCalls.stream().anyMatch(c -> c[0].equals("loginSuccess"));
            });
            AtomicReference<InviteMeeting> invitation = new AtomicReference<>();
            ysx.addImMessageListener(i -> { }); // a listener of an earlier screen, replaced by the next
            ysx.addImMessageListener(invitation::set);

            assertEquals(0, hostMeeting()); // the host, on another device, invites t5a
            AtomicReference<Object> sent = new AtomicReference<>();
            // A successful send must reach the invitee's listener as an InviteMeeting with action
            // 0, carrying the meeting's id, number, topic and host name.
            ysx.getMeetingService().sendInvite("ysx-t5-m2", "ysx-t5a", ysx.getYSXuser().getToken(), answer(sent));
            assertEquals(0, ((Result) await(sent)).getCode());
            InviteMeeting got = await(invitation);
            assertEquals(0, got.getAction());
            assertEquals("ysx-t5-m2", got.getMeetingId());
            assertEquals(862150002L, got.getMeetingNo());
            assertEquals("t5主持会议", got.getTopic());
            assertEquals("t5主持人", got.getUserName());
        } finally {
            ysx.setYSXImConfig(null);
        }
    }

    @Test
    public void guardsRefuseCallsOutOfTurn() {
        hostMeeting();
        Activity screen = caller();
        AtomicReference<String> busy = new AtomicReference<>();
        // The host is still in the meeting, so the join is refused synchronously with 101, and the
        // callback runs before the call returns.
        assertEquals(101, ysx.getMeetingService().joinMeetingWithParams(screen, "ysx-t5-m1", 1, new YSXJoinMeetingParams(),
                new YSXJoinMeetingOptions(), (c, m) -> busy.set(c + " " + m)));
        assertEquals("101 invalid meetingstatus", busy.get());
        AtomicReference<Object> invite = new AtomicReference<>();
        ysx.getMeetingService().leaveCurrentMeeting(true);
        // After the host has left, sending the invite gives code 106 through the failure path of
        // answer().
        ysx.getMeetingService().sendInvite("ysx-t5-m2", "ysx-t5a", ysx.getYSXuser().getToken(), answer(invite));
        assertEquals(106, ((Result) await(invite)).getCode());

        idle(1100);
        YSXStartMeetingParams params = new YSXStartMeetingParams();
        // Each refusal below returns its own code and shows a toast. Options are null, and the
        // status must still be IDLE at the end.
        assertEquals(102, ysx.getMeetingService().startMeetingWithParams(screen, "", 1, "862150002", params, null, (c, m) -> { }));
        assertEquals("会议ID不能为空", ShadowToast.getTextOfLatestToast());
        // Made directly after the previous call without a pause, this call expects 105; every
        // later guarded call comes after idle(1100).
        assertEquals(105, ysx.getMeetingService().startMeetingWithParams(screen, "ysx-t5-m2", 1, "862150002", params, null, (c, m) -> { }));
        idle(1100);
        assertEquals(103, ysx.getMeetingService().startMeetingWithParams(screen, "ysx-t5-m2", 1, "", params, null, (c, m) -> { }));
        assertEquals("会议号不能为空", ShadowToast.getTextOfLatestToast());
        idle(1100);
        assertEquals(104, ysx.getMeetingService().startInstantMeeting(screen, "", "", "", null, (c, m) -> { }));
        assertEquals("请输入会议主题", ShadowToast.getTextOfLatestToast());
        assertEquals(YSXMeetingStatus.MEETING_STATUS_IDLE, ysx.getMeetingService().getMeetingStatus());
    }

    /**
     * Both success and failure land in the same reference, so a test casts the value to the type
     * it expects. A failure arrives as a Result, as with codes 500 and 106 above.
     */
    static ResponseListenerCommon answer(AtomicReference<Object> into) {
        return new ResponseListenerCommon() {
            @Override
            public void onResponse(Object response) {
                into.set(response);
            }

            @Override
            public void onFailure(Result result) {
                into.set(result);
            }
        };
    }
}
