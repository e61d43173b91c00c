package com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.negotiate;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.ainemo.sdk.otf.NemoSDK;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chinamobile.ysx.YSXMeetingStatus;
import com.chinamobile.ysx.YSXSdk;
import com.huawei.cloudlink.openapi.HWMSdk;
import com.jalrovik.sdk.sample.XyCallActivity;
import com.yanzhenjie.permission.PermissionActivity;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.AppTestSupport;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.MyApplication;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.R;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.main.MainActivity;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.main.MenuItemInfo;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.negotiate.detail.NegotiateDetailActivity;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.negotiate.page.NegotiateListInfo;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.negotiate.page.NegotiatePageFragment;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.studio.StudioInfo;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.utils.SPUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The YCXS meeting list, a meeting's detail and joining through Huawei, Xiaoyu and YSX. */
public class NegotiateJobsTest extends AppTestSupport {
    private static final String[] AV = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    @After
    public void leaveMeetings() {
        HWMSdk.getOpenApi(app()).leaveConf();
        YSXSdk ysx = YSXSdk.getInstance();
        if (ysx.getMeetingService() != null && ysx.getMeetingService().getMeetingStatus() != YSXMeetingStatus.MEETING_STATUS_IDLE) {
            ysx.getMeetingService().leaveCurrentMeeting(false);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the SDK refuses a second join within 1 s
    }

    @Test
    public void listShowsStudioMeetingsWithState() {
        RecyclerView list = openMeetingList("st01", "任城区政协委员工作站");
        List<String> shown = texts(list);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("协商主题：老旧小区改造远程协商会",
                "会议时间：2024-06-12 09:00 - 2024-06-12 11:00", "云视讯", "进行中",
                "协商主题：社区养老服务协商会（华为云会议）", "华为", "未开始", "协商主题：夜间照明改善协商会", "已结束")));
        assertFalse(shown.toString().contains("农村快递服务点建设协商")); // st02's meeting
    }

    @Test
    public void detailShowsMeetingAndJoinFollowsState() {
        RecyclerView list = openMeetingList("st01", "任城区政协委员工作站");
        NegotiateDetailActivity running = openMeeting(list, "老旧小区改造远程协商会");
        List<String> shown = texts(running.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("远程协商会议", "协商主题：老旧小区改造远程协商会",
                "开始时间：2024-06-12 09:00", "结束时间：2024-06-12 11:00", "入会密码：123456", "地址: 任城区政协委员工作站",
                "发起方：任城区政协委员工作站", "联系方式：0537-2211001", "云视讯", "会议号：862100001")));
        assertEquals(Arrays.asList("兖州区政协委员工作站", "任城区政协委员工作站", "刘建国", "陈晓燕"),
                texts(running.findViewById(R.id.recyclerview)));
        assertCall(running, "进入协商", true);

        NegotiateDetailActivity notStarted = openMeeting(list, "社区养老服务协商会（华为云会议）");
        assertTrue(texts(notStarted.getWindow().getDecorView()).containsAll(Arrays.asList("华为", "会议号：960012345", "入会密码：无密码")));
        assertCall(notStarted, "进入协商", true);
        assertCall(openMeeting(list, "夜间照明改善协商会"), "会议已结束", false);
    }

    @Test
    public void joinHuaweiMeetingCallsHuaweiSdk() {
        NegotiateDetailActivity detail = openMeeting(openT10List(), "t10华为会议");
        click(detail.findViewById(R.id.tv_call));
        assertEquals("960010010", HWMSdk.getOpenApi(app()).getCurrentConfId());
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // progress dialog closed on success

        click(openMeeting(openT10List(), "t10华为会议无会议号").findViewById(R.id.tv_call));
        assertEquals("加入会议失败: 会议ID为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void joinXiaoyuMeetingOpensCallAndReportsStart() throws Exception {
        NegotiateDetailActivity detail = openMeeting(openT10List(), "t10小鱼会议");
        click(detail.findViewById(R.id.tv_call));
        XyCallActivity call = follow(detail, XyCallActivity.class);
        assertTrue(texts(call.getWindow().getDecorView()).contains("会议号：9008810010"));
        assertEquals("9008810010", NemoSDK.getInstance().getCurrentCallNumber());
        waitFor(() -> "start".equals(post("/meeting/detail", null, "id", "mt-t10-xy").getJSONObject("data").getString("liveStatus")));

        click(call.findViewById(R.id.tv_hangup));
        assertTrue(call.isFinishing());
        assertEquals(null, NemoSDK.getInstance().getCurrentCallNumber());
    }

    @Test
    public void joinYsxMeetingLogsInByTokenAndJoins() throws Exception {
        login("t10ysx", "T10@ysx");
        click(openMeeting(openT10List(), "t10云视讯会议").findViewById(R.id.tv_call));
        YSXSdk ysx = YSXSdk.getInstance();
        waitFor(() -> ysx.getMeetingService().getMeetingStatus() == YSXMeetingStatus.MEETING_STATUS_INMEETING);
        assertEquals("ysx-t10a", ysx.getYSXuser().getUserId());
        assertEquals(862110001L, us.zoom.sdk.ZoomSDK.getInstance().getMeetingService().getCurrentRtcMeetingNumber());
    }

    @Test
    public void ysxTrialUserWithoutTimeLeftGets601() throws Exception {
        login("t10trial", "T10@trial"); // trial user with 60 s left: more than 60 are needed
        click(openMeeting(openT10List(), "t10云视讯会议").findViewById(R.id.tv_call));
        waitFor(() -> "会议错误限制".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(YSXMeetingStatus.MEETING_STATUS_IDLE, YSXSdk.getInstance().getMeetingService().getMeetingStatus());
    }

    @Test
    public void ysxTrialUserWithFiveMinutesLeftIsWarned603() throws Exception {
        login("t10warn", "T10@warn");
        click(openMeeting(openT10List(), "t10云视讯会议").findViewById(R.id.tv_call));
        waitFor(() -> "会议错误会议将结束".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(YSXMeetingStatus.MEETING_STATUS_INMEETING, YSXSdk.getInstance().getMeetingService().getMeetingStatus());
    }

    @Test
    public void ysxFullMeetingRefused604() throws Exception {
        // Another participant already holds the meeting's only seat.
        String ticket = post("/ysx/token", login("t10seat", "T10@seat")).getString("data");
        String ts = String.valueOf(System.currentTimeMillis());
        String session = post("/c20/user/loginByToken", null, "Token", ticket, "APPKey", "YOUR_YSX_APP_KEY", "Timestamp", ts,
                "Sign", md5(md5("YOUR_YSX_APP_KEY1" + ticket + ts) + "YOUR_YSX_APP_SECRET")).getJSONObject("Data").getString("Token");
        post("/c20/meeting/meetingStatusChange", null, "Token", session, "MeetingId", "ysx-t10-m2", "Status", "3");

        login("t10ysx", "T10@ysx");
        click(openMeeting(openT10List(), "t10云视讯满员会议").findViewById(R.id.tv_call));
        waitFor(() -> "错误限制会议用户".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(YSXMeetingStatus.MEETING_STATUS_IDLE, YSXSdk.getInstance().getMeetingService().getMeetingStatus());
    }

    @Test
    public void ysxAccountWithoutTokenShowsLoginError() {
        MyApplication.setAuthorization(null); // the server gives no YSX token without a login
        click(openMeeting(openT10List(), "t10云视讯会议").findViewById(R.id.tv_call));
        waitFor(() -> "云视讯登录错误，请联系后台管理员!".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void refusedPermissionLeadsToAppSettings() {
        NegotiateDetailActivity detail = openMeeting(openT10List(), "t10华为会议");
        shadowOf(app()).denyPermissions(AV);
        click(detail.findViewById(R.id.tv_call));
        PermissionActivity ask = follow(detail, PermissionActivity.class);
        assertEquals(Arrays.asList(AV), Arrays.asList(shadowOf(ask).getLastRequestedPermission().requestedPermissions));
        ask.onRequestPermissionsResult(shadowOf(ask).getLastRequestedPermission().requestCode, AV, new int[]{-1, -1});
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("权限获取失败", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent settings = shadowOf(detail).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app().getPackageName(), settings.getData().toString());
        assertEquals(null, HWMSdk.getOpenApi(app()).getCurrentConfId());
    }

    @Test
    public void meetingWithoutLoadedDetailsIsRefused() {
        RecyclerView list = openT10List();
        SPUtils.getInstance("API").put("INPUTAPIADDRESS", server.url() + "/offline"); // details cannot load
        NegotiateDetailActivity detail = openMeeting(list, "t10华为会议", false);
        waitFor(() -> "接口不存在: /offline/meeting/detail".equals(ShadowToast.getTextOfLatestToast()));
        click(detail.findViewById(R.id.tv_call));
        assertEquals("没有获取到会议信息，请退出重试！", ShadowToast.getTextOfLatestToast());
        assertEquals(null, HWMSdk.getOpenApi(app()).getCurrentConfId());
    }

    // ---------------------------------------------------------------- navigation as a user

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private RecyclerView openT10List() {
        return openMeetingList("st10", "t10测试站");
    }

    /** Starts the app bound to the studio (chosen as studio choice stores it), opens YCXS and returns its loaded list. */
    private RecyclerView openMeetingList(String studioId, String studioName) {
        StudioInfo studio = new StudioInfo();
        studio.setId(studioId);
        studio.setName(studioName);
        MyApplication.setStudioInfo(studio);
        shadowOf(app()).grantPermissions(AV);
        MainActivity main = startMain(studioId);
        RecyclerView menu = main.findViewById(R.id.menu_recyclerview);
        List<?> items = ((BaseQuickAdapter<?, ?>) menu.getAdapter()).getData();
        for (int i = 0; i < items.size(); i++) {
            if ("YCXS".equals(((MenuItemInfo) items.get(i)).getMenuId())) {
                menu.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                click(menu.getLayoutManager().findViewByPosition(i));
            }
        }
        Fragment page = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NegotiatePageFragment) page = f;
        }
        RecyclerView list = find(page.getView(), RecyclerView.class);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    private NegotiateDetailActivity openMeeting(RecyclerView list, String title) {
        return openMeeting(list, title, true);
    }

    /** Taps the list row of the meeting and follows to its detail screen (waiting for its details). */
    private NegotiateDetailActivity openMeeting(RecyclerView list, String title, boolean loaded) {
        int at = 0;
        while (!title.equals(((NegotiateListInfo) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(at)).getTitle())) at++;
        list.scrollToPosition(at);
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.getLayoutManager().findViewByPosition(at);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        NegotiateDetailActivity detail = follow((android.app.Activity) list.getContext(), NegotiateDetailActivity.class);
        if (loaded) {
            TextView name = detail.findViewById(R.id.tv_name);
            waitFor(() -> name.getText().toString().equals("协商主题：" + title));
        }
        return detail;
    }

    private static void assertCall(NegotiateDetailActivity detail, String text, boolean enabled) {
        TextView call = detail.findViewById(R.id.tv_call);
        assertEquals(text, call.getText().toString());
        assertEquals(enabled, call.isEnabled());
    }

    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- the server, as the device's login and other devices use it

    /** Logs this device in as that account (what the login screen leaves behind); returns the authorization. */
    private static String login(String user, String password) throws Exception {
        String auth = serverLogin(user, password);
        MyApplication.setAuthorization(auth);
        return auth;
    }

    private static String md5(String s) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, d));
    }
}
