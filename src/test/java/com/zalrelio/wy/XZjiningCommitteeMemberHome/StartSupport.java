package com.zalrelio.wy.XZjiningCommitteeMemberHome;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.login.LoginActivity;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.main.MainActivity;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.splash.ChooseStudioActivity;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.splash.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.Scanner;
import java.util.function.Consumer;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Steps of the app's start that the start, login and menu tests share: as a user takes them. */
public abstract class StartSupport extends AppTestSupport {

    /** Starts what the manifest's launcher names (SplashActivity), through MyApplication. */
    public static SplashActivity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    /** The storage permission the splash asks for, granted as the user would have. */
    public static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Launcher (storage granted), then "进入" on the splash: the login screen of a device with no session. */
    public static LoginActivity openLogin() {
        grantStorage();
        SplashActivity splash = launch();
        click(splash.findViewById(R.id.tv_join));
        return follow(splash, LoginActivity.class);
    }

    /** Types name and password and taps "登录"; waits until the server answered. */
    public static void login(LoginActivity login, String name, String password) {
        ShadowToast.reset();
        ((EditText) login.findViewById(R.id.et_userName)).setText(name);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(password);
        click(login.findViewById(R.id.tv_login));
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null || ShadowToast.getLatestToast() != null);
    }

    /** The whole first start: login as the data's admin, bind the first studio, the main screen. */
    public static MainActivity loginAndBindFirstStudio() {
        LoginActivity login = openLogin();
        login(login, "admin", "Admin@2024");
        ChooseStudioActivity choose = follow(login, ChooseStudioActivity.class);
        RecyclerView list = choose.findViewById(R.id.recyclerview);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        tapRow(list, 0);
        click(choose.findViewById(R.id.tv_confirm));
        click(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1));
        return follow(choose, MainActivity.class);
    }

    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Texts of the latest dialog, or an empty list when none is showing. */
    public static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? java.util.Collections.<String>emptyList()
                : texts(dialog.getWindow().getDecorView());
    }

    /** A tap on the row at position, as a finger gives it (down, up at the row's centre). */
    public static void tapRow(RecyclerView list, int position) {
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A second server replacement over the tests' data as changed by edit; the app is pointed at it. */
    public static BackendServer serverWith(Consumer<JSONObject> edit) throws Exception {
        String text;
        try (InputStream in = StartSupport.class.getResourceAsStream("/backend/test-data.json");
             Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            text = s.next();
        }
        JSONObject data = JSON.parseObject(text, Feature.OrderedField);
        edit.accept(data);
        File file = File.createTempFile("t6-data", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), data.toJSONString().getBytes(StandardCharsets.UTF_8));
        BackendServer other = BackendServer.start(0, file);
        com.zalrelio.wy.XZjiningCommitteeMemberHome.utils.SPUtils.getInstance("API").put("INPUTAPIADDRESS", other.url());
        return other;
    }

    /** Where activity went next, as the system saw it (activity or application context). */
    public static Intent nextStarted(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next != null ? next : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
