/*
 * These Robolectric tests cover the app's start before login. They check the splash's timed jump,
 * back, the join button, the storage permission request, the logo long press into server choice,
 * and the two broadcasts that start the splash. Most splash tests first grant storage through
 * StartSupport.grantStorage. The denied case shows that without that permission the splash asks
 * for it and does not jump. Time moves only when a test idles the main looper. Each test therefore
 * decides when the eight-second jump may fire, and checks that back, join and the logo long press
 * each keep it from running.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.widget.AutoCompleteTextView;

import com.yanzhenjie.permission.PermissionActivity;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.net.selectserver.SelectServerActivity;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.login.LoginActivity;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.main.MainActivity;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.splash.SplashActivity;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The splash, the server choice and the boot / restart broadcasts. */
public class StartJobsTest extends StartSupport {

    @Test
    public void splashWaitsEightSecondsThenOpensLoginWithoutSession() {
        grantStorage();
        SplashActivity splash = launch();
        // The splash's whole view tree holds exactly two texts, the second being the join button.
        assertEquals("[联系服务界别群众, 进入]", texts(splash.getWindow().getDecorView()).toString());
        // At 7900 ms nothing has started yet. 200 ms more passes 8000, so the jump to login (with
        // no session) fires and the splash finishes.
        idleFor(7900);
        assertNull(shadowOf(splash).peekNextStartedActivity());
        idleFor(200);
        follow(splash, LoginActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backOnTheSplashCancelsItsJump() {
        grantStorage();
        // A controller is used instead of launch so the test can pause, stop and destroy the
        // activity itself.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        // 9000 ms is past the 8 s jump, so nothing started by then means the leave cancelled the
        // jump.
        idleFor(9000);
        assertNull("the 8 s jump ran after the user left", shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void joinSkipsTheWaitAndOpensMainWithSession() {
        grantStorage();
        // With a studio bound, join opens main instead of login.
        bindStudio("t", "1", "st01");
        SplashActivity splash = launch();
        click(splash.findViewById(R.id.tv_join));
        follow(splash, MainActivity.class);
        // Join must also stop the timed jump, so nothing more starts after 9000 ms.
        idleFor(9000);
        assertNull("the 8 s jump still ran", shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void deniedStorageShowsTheSettingsDialog() {
        // Storage is not granted here, so the splash starts the permission library's
        // PermissionActivity.
        SplashActivity splash = launch();
        Intent ask = shadowOf(splash).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), ask.getComponent().getClassName());
        // The permission activity is built from the splash's own intent. Its request code and
        // permissions are read back and answered with every one denied, as by a user refusing the
        // prompt.
        Activity permission = Robolectric.buildActivity(PermissionActivity.class, ask).setup().get();
        shadowOf(permission).getNextStartedActivity(); // the system's permission dialog
        int code = shadowOf(permission).getLastRequestedPermission().requestCode;
        String[] asked = shadowOf(permission).getLastRequestedPermission().requestedPermissions;
        int[] denied = new int[asked.length];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        permission.onRequestPermissionsResult(code, asked, denied);
        idleFor(1000);
        assertTrue(dialogTexts().toString(), dialogTexts().contains("权限获取失败"));
        // Without the permission, no jump happens even after the dialog.
        assertNull("no jump without permission", shadowOf(splash).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's positive button opens this app's details page in the system settings.
        click(dialog.findViewById(android.R.id.button1));
        Intent settings = shadowOf(splash).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + splash.getPackageName(), settings.getDataString());
    }

    @Test
    public void logoLongPressOpensServerChoiceInsteadOfTheJump() {
        grantStorage();
        SplashActivity splash = launch();
        // A long press on the logo opens server choice, and the timed jump must not follow it.
        splash.findViewById(R.id.iv_logo).performLongClick();
        follow(splash, SelectServerActivity.class);
        idleFor(9000);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void serverChoiceFillsPresetsAndStoresTheAddress() {
        SplashActivity splash = launch();
        splash.findViewById(R.id.iv_logo).performLongClick();
        SelectServerActivity choice = follow(splash, SelectServerActivity.class);
        AutoCompleteTextView field = choice.findViewById(R.id.api_address);
        // The field starts with the stored API address, here the tests' server URL.
        assertEquals(server.url(), field.getText().toString());
        // Each preset button fills the field with its address. Only the debug one's toast is
        // checked.
        click(choice.findViewById(R.id.tv_showDebug));
        assertEquals("http://203.0.113.10:20197", field.getText().toString());
        assertEquals("已切换成测试环境,请保存重启应用", toast());
        click(choice.findViewById(R.id.tv_showRelease));
        assertEquals("http://203.0.113.20:8081", field.getText().toString());

        // A blank address is refused with a toast, and the stored address stays as it was.
        field.setText("   ");
        click(choice.findViewById(R.id.tv_sumit));
        assertEquals("请输入api接口地址", toast());
        assertEquals(server.url(), SPUtils.getInstance("API").getString("INPUTAPIADDRESS"));

        // A studio id is set first so the check below can show that submitting clears it.
        MyApplication.setStudioId("st01");
        // The surrounding spaces are removed before the address is stored.
        field.setText(" https://other.example:8443 ");
        click(choice.findViewById(R.id.tv_sumit));
        // Submit ends the process 2 s later (System.exit): the clock is not advanced that far,
        // and the pending exit is dropped before the test ends.
        choice.findViewById(R.id.tv_title).getHandler().removeCallbacksAndMessages(null);
        assertEquals("正在配置接口路径，请稍后。。。", toast());
        assertEquals("https://other.example:8443", SPUtils.getInstance("API").getString("INPUTAPIADDRESS"));
        // The address history keeps the new address and the release preset.
        Set<String> history = SPUtils.getInstance("API").getStringSet("APIADDRESS_SET", null);
        assertTrue(history.toString(), history.contains("https://other.example:8443") && history.contains("http://203.0.113.20:8081"));
        assertEquals("", MyApplication.getStudioId());
    }

    @Test
    public void bootOpensSplashAndRestartRelaunchesTheApp() {
        // The boot broadcast, limited to this package, reaches the app's receiver only once the
        // main looper idles. It starts the splash with NEW_TASK, which Android requires for a
        // start from a non-activity context.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent boot = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), boot.getComponent().getClassName());
        assertTrue((boot.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // The restart broadcast also starts the splash, with CLEAR_TASK so the old task is cleared
        // first.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.example.restart.RECEIVER")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
