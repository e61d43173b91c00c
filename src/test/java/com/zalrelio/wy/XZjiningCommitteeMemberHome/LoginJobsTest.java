/*
 * These Robolectric tests drive the login screen as a user would and check what ends up in
 * MyApplication's session getters and in SPUtils. Each path begins with StartSupport's openLogin.
 * StartSupport's login then types the credentials and waits for the tests' backend to answer. A
 * good login fills the token, authorization, area, user id and mobile, and it opens studio choice.
 * Binding a studio then sets the studio id and opens the main screen. Two tests run a second
 * server built by serverWith from edited data, which also points the app's stored API address at
 * it. They stop that server in a finally block.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.login.LoginActivity;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.main.MainActivity;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.main.MenuConfigActivity;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.splash.ChooseStudioActivity;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.utils.SPUtils;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.view.SwitchImageView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Administrator login, binding the device to a studio, and log-out. */
public class LoginJobsTest extends StartSupport {

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity login = openLogin();
        click(login.findViewById(R.id.tv_login));
        // The name field is empty here, so the tap is refused with a toast. The assertion reads
        // that toast at once, without waiting for the server.
        assertEquals("请输入管理员账号", toast());
        // login resets the toasts first and waits for either a started activity or a new toast.
        // The next assertion therefore reads the server's answer, not the earlier validation
        // message.
        login(login, "admin", "wrong");
        assertEquals("用户名或密码错误", toast());
        // A refused login must neither move on nor leave a token. With no session, the token reads
        // as an empty string, not null.
        assertNull(shadowOf(login).peekNextStartedActivity());
        assertEquals("", MyApplication.getToken());
    }

    @Test
    public void rightPasswordStoresTheSessionRemembersAndOpensStudioChoice() {
        LoginActivity login = openLogin();
        // With the default data, the verification-code row stays hidden. The short-auth test shows
        // the setting that makes it visible.
        assertEquals(View.GONE, login.findViewById(R.id.ll_code).getVisibility());
        ((CheckBox) login.findViewById(R.id.auto_login)).setChecked(true);
        // auto_login is ticked before the tap, so this login also saves the account to SPUtils.
        // The second openLogin below reads it back.
        login(login, "admin", "Admin@2024");
        follow(login, ChooseStudioActivity.class);
        assertFalse(MyApplication.getAuthorization().isEmpty());
        assertFalse(MyApplication.getToken().isEmpty());
        // The area, user id and mobile come from the admin record in the tests' backend data.
        assertEquals("370800", MyApplication.getAreaId());
        assertEquals("1", MyApplication.getUserId_2());
        assertEquals("13805370001", MyApplication.getMobile());
        assertEquals("admin", SPUtils.getInstance().getString("username"));
        assertEquals("Admin@2024", SPUtils.getInstance().getString("password"));

        // No studio bound yet: the next start goes to login again, with the remembered account.
        LoginActivity again = openLogin();
        // With no studio bound, join leads to login again. That screen is prefilled from the saved
        // name and password, with the box still ticked.
        assertEquals("admin", ((EditText) again.findViewById(R.id.et_userName)).getText().toString());
        assertEquals("Admin@2024", ((EditText) again.findViewById(R.id.et_pwd)).getText().toString());
        assertTrue(((CheckBox) again.findViewById(R.id.auto_login)).isChecked());
    }

    @Test
    public void shortAuthShowsTheCodeRowAndLogsInWithTheSentCode() throws Exception {
        // The tests' JSON data is copied, settings.enableShortAuth is set to the string "true",
        // and a server starts on a free port. The finally block at the end must stop it.
        BackendServer shortAuth = serverWith(d -> d.getJSONObject("settings").put("enableShortAuth", "true"));
        try {
            LoginActivity login = openLogin();
            // The code row only appears once the app has read the server's settings, so the test
            // waits rather than asserting at once.
            waitFor(() -> login.findViewById(R.id.ll_code).getVisibility() == View.VISIBLE);
            TextView getCode = login.findViewById(R.id.tv_getCode);
            ((EditText) login.findViewById(R.id.et_userName)).setText("admin");
            // The server prints each SMS it sends to System.out. Standard output is swapped for a
            // buffer during the request and restored in finally, even if the wait fails.
            PrintStream stdout = System.out;
            ByteArrayOutputStream sms = new ByteArrayOutputStream(); // the server prints the SMS it sends
            System.setOut(new PrintStream(sms, true, "UTF-8"));
            try {
                click(getCode);
                waitFor(() -> "验证码已发送".equals(toast()));
            } finally {
                System.setOut(stdout);
            }
            // After a send, the button counts down from 60 seconds and is disabled, so a second
            // tap cannot send again at once.
            assertEquals("60秒后重发", getCode.getText().toString());
            assertFalse(getCode.isEnabled());
            // The six-digit code is pulled out of the captured output. Without it, the login below
            // cannot pass.
            Matcher code = Pattern.compile("SMS to admin: (\\d{6})").matcher(sms.toString("UTF-8"));
            assertTrue(code.find());

            // The right password without a code is still refused, with the server's code-error
            // toast.
            login(login, "admin", "Admin@2024");
            assertEquals("验证码错误", toast());
            ((EditText) login.findViewById(R.id.et_code)).setText(code.group(1));
            // The same credentials plus the captured code now get through to studio choice.
            login(login, "admin", "Admin@2024");
            follow(login, ChooseStudioActivity.class);
            assertEquals("1", MyApplication.getUserId_2());
        } finally {
            shortAuth.stop();
        }
    }

    @Test
    public void studioChoicePagesSearchesSelectsOneAndBindsTheDevice() throws Exception {
        // 22 extra studios are added to the default 3, giving 25 in all, so the list has to page.
        BackendServer many = serverWith(d -> {
            for (int i = 1; i <= 22; i++) {
                JSONObject s = new JSONObject();
                s.put("id", "extra" + i);
                s.put("name", "测试工作站" + i);
                d.getJSONArray("studios").add(s);
            }
        });
        try {
            LoginActivity login = openLogin();
            login(login, "admin", "Admin@2024");
            ChooseStudioActivity choose = follow(login, ChooseStudioActivity.class);
            RecyclerView list = choose.findViewById(R.id.recyclerview);
            // The first page loads 20 of the 25 studios.
            waitFor(() -> list.getAdapter().getItemCount() == 20);
            // Tapping row 0 and then row 1 leaves only row 1 switched on. The choice is single, so
            // selectedRows yields one name.
            tapRow(list, 0);
            tapRow(list, 1);
            assertEquals("[兖州区政协委员工作站]", selectedRows(list).toString());
            // Scrolling far past the end loads the next page: 20 + 5 = 25 rows.
            list.scrollBy(0, 100000);
            waitFor(() -> list.getAdapter().getItemCount() == 25);

            ((EditText) choose.findViewById(R.id.et_search)).setText("曲阜");
            click(choose.findViewById(R.id.tv_search));
            // The search is answered with only the one matching studio, which then sits at row 0.
            waitFor(() -> list.getAdapter().getItemCount() == 1);
            tapRow(list, 0);
            // Confirm asks in a dialog that names the chosen studio. button1 is that dialog's
            // positive button, which binds the device.
            click(choose.findViewById(R.id.tv_confirm));
            assertTrue(dialogTexts().contains("确定将本设备绑定 “曲阜市政协委员工作站” ?"));
            click(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1));
            assertEquals("已绑定曲阜市政协委员工作站", toast());
            // st03 is that studio's id in the tests' data.
            assertEquals("st03", MyApplication.getStudioId());
            MainActivity main = follow(choose, MainActivity.class);
            // Studio choice finishes once main is opened, so back does not return to it.
            assertTrue(choose.isFinishing());
            assertEquals("曲阜市政协委员工作站", ((TextView) main.findViewById(R.id.tv_title)).getText().toString());
        } finally {
            many.stop();
        }
    }

    /**
     * Collects the names of rows whose switch image was created from icon_switch_on. It reads only
     * the rows currently laid out as children, so rows scrolled off screen are not counted.
     */
    private static List<String> selectedRows(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (shadowOf(((SwitchImageView) row.findViewById(R.id.iv_switch)).getDrawable()).getCreatedFromResId() == R.drawable.icon_switch_on) {
                out.add(((TextView) row.findViewById(R.id.tv_name)).getText().toString());
            }
        }
        return out;
    }

    @Test
    public void studioChoiceRefusesABlankSearchAndConfirmWithoutChoice() {
        LoginActivity login = openLogin();
        login(login, "admin", "Admin@2024");
        ChooseStudioActivity choose = follow(login, ChooseStudioActivity.class);
        RecyclerView list = choose.findViewById(R.id.recyclerview);
        // The default data has 3 studios.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        // Detaching and reattaching the fragment in the fl_content container rebuilds its view.
        // The old list reference then points at a discarded view, so the RecyclerView is looked up
        // again below.
        Fragment studios = choose.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        choose.getSupportFragmentManager().beginTransaction().detach(studios).commitNow();
        choose.getSupportFragmentManager().beginTransaction().attach(studios).commitNow(); // its view is built again
        RecyclerView rebuilt = choose.findViewById(R.id.recyclerview);
        waitFor(() -> rebuilt.getAdapter().getItemCount() == 3);
        // With an empty search field, the tap is refused with a toast.
        click(choose.findViewById(R.id.tv_search));
        assertEquals("请输入工作室名称进行搜索", toast());
        // Confirm with nothing selected is refused as well, and no studio id is stored.
        click(choose.findViewById(R.id.tv_confirm));
        assertEquals("请选择要绑定的工作室", toast());
        assertEquals("", MyApplication.getStudioId());
    }

    @Test
    public void logOutClearsTheSessionAndOpensLogin() {
        // The test starts on the main screen with studio st01, then goes to settings and taps
        // log-out there.
        MainActivity main = startMain("st01");
        click(main.findViewById(R.id.iv_setting));
        MenuConfigActivity config = follow(main, MenuConfigActivity.class);
        click(config.findViewById(R.id.tv_loginOut));
        // Log-out empties the token, user id and studio id, so the next start has no session.
        assertEquals("", MyApplication.getToken());
        assertEquals("", MyApplication.getUserId_2());
        assertEquals("", MyApplication.getStudioId());
        // Both main and the settings screen must finish, so that back cannot return into the old
        // session.
        assertTrue(main.isFinishing() && config.isFinishing());
        // nextStarted also checks the application context, since login may be started from either
        // context.
        assertEquals(LoginActivity.class.getName(), nextStarted(config).getComponent().getClassName());
    }
}
