package com.zalrelio.wy.XZjiningCommitteeMemberHome;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.net.DrinEncryptUtils;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.main.MainActivity;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.splash.SplashActivity;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.utils.Constant;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: the server replacement runs in this JVM on a free port with the tests' data
 * (src/test/resources/backend/test-data.json, or the file that -Dbackend.data names), the app (MyApplication from the manifest) points at it
 * through its own server setting, and the YSX SDK through the ysx.server setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {
    protected static BackendServer server;
    private static File serverData;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            // -Dbackend.data=FILE runs against another data file (the README's start uses the sample data).
            String given = System.getProperty("backend.data");
            File data = given != null ? new File(given) : File.createTempFile("test-data", ".json");
            if (given == null) {
                data.deleteOnExit();
                try (InputStream in = AppTestSupport.class.getResourceAsStream("/backend/test-data.json")) {
                    Files.copy(in, data.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
            }
            server = BackendServer.start(0, data);
            serverData = data;
            System.setProperty("ysx.server", server.url() + "/c20");
        }
    }

    /** Runs the steps while the server replacement is down (every call fails), then starts it again, with its data, on its port. */
    public static void withServerDown(Runnable steps) {
        int port = server.port();
        server.stop();
        try {
            steps.run();
        } finally {
            server = BackendServer.start(port, serverData);
        }
    }

    @Before
    public void pointAppAtServer() throws Exception {
        SPUtils.getInstance("API").put("INPUTAPIADDRESS", server.url());
        oneDownloadFolder();
    }

    /**
     * Lets every HTTP call that a test started finish and its answer reach the screen before the next
     * test: an answer arriving later would run against the next test's fresh environment.
     */
    @After
    public void settleNetwork() {
        waitFor(() -> {
            for (Thread t : Thread.getAllStackTraces().keySet()) {
                if (t.getName().startsWith("OkHttp http")) {
                    return false;
                }
            }
            return true;
        });
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Constant.FILE_ROOT and FileProvider's roots are fixed once per JVM, while Robolectric gives every
     * test new app folders (a device keeps one): this test's download folder is linked to FILE_ROOT
     * and FileProvider's cached roots are dropped, so downloads land where the app opens them.
     */
    private static void oneDownloadFolder() throws Exception {
        File here = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "download");
        File root = new File(Constant.FILE_ROOT);
        root.mkdirs();
        if (!here.getCanonicalPath().equals(root.getCanonicalPath())) {
            here.delete();
            Files.createSymbolicLink(here.toPath(), root.toPath());
        }
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("condition not met in time");
    }

    /** Starts the next activity that {@code from} asked for, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", next);
        if (!expected.getName().equals(next.getComponent().getClassName())) {
            fail("started " + next.getComponent().getClassName() + " instead of " + expected.getName());
        }
        ActivityController<T> controller = Robolectric.buildActivity(expected, next);
        return controller.setup().get();
    }

    /** Logs in to the app's backend as that account, as the login screen does; returns the authorization. */
    public static String serverLogin(String user, String password) throws Exception {
        return post("/sys/login", null, "username", user, "password",
                DrinEncryptUtils.aesEncrypt(password, DrinEncryptUtils.key)).getString("data");
    }

    /** Posts the form (name, value, ...) to the server replacement, with the authorization if given; returns its JSON answer. */
    public static JSONObject post(String path, String auth, String... form) {
        try {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < form.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
            c.setDoOutput(true);
            if (auth != null) c.setRequestProperty("Authorization", auth);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
                return JSON.parseObject(s.next());
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** A device that is logged in and bound to a studio, as login and studio choice leave it. */
    public static void bindStudio(String token, String userId, String studioId) {
        MyApplication.setToken(token);
        MyApplication.setUserId(userId);
        MyApplication.setStudioId(studioId);
    }

    /**
     * Starts the app from its launcher with a device already logged in and bound to {@code studioId}
     * (as login and studio choice leave it), skips the splash's wait and returns the main screen.
     */
    public static MainActivity startMain(String studioId) {
        bindStudio("test-token", "1", studioId);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        click(splash.findViewById(R.id.tv_join));
        return follow(splash, MainActivity.class);
    }

    /** Every text that the view tree shows, in order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
