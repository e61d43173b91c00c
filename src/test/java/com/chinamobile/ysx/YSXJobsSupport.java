package com.chinamobile.ysx;

import android.app.Activity;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.chinamobile.ysx.auther.LoginResult;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.AppTestSupport;

import org.junit.After;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What the YSX SDK job tests share: the caller's screen, logins, the server's view, listeners that record. */
public abstract class YSXJobsSupport extends AppTestSupport {
    static final String KEY = "YOUR_YSX_APP_KEY", SECRET = "YOUR_YSX_APP_SECRET";
    final YSXSdk ysx = YSXSdk.getInstance();

    @After
    public void leaveMeeting() {
        if (ysx.getMeetingService().getMeetingStatus() != YSXMeetingStatus.MEETING_STATUS_IDLE) {
            ysx.getMeetingService().leaveCurrentMeeting(true);
        }
        idle(2000); // the SDK refuses a second start or join within 1 s
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The screen a caller of the SDK is on: the app's main screen, reached from its launcher. */
    static Activity caller() {
        return startMain("st01");
    }

    static <T> T await(AtomicReference<T> ref) {
        waitFor(() -> ref.get() != null);
        return ref.get();
    }

    /** Logs the SDK in with phone and password and waits for the result (and, on success, the meeting SDK's login). */
    LoginResult login(String mobile, String password) {
        AtomicReference<LoginResult> result = new AtomicReference<>();
        ysx.loginTask(mobile, password, KEY, SECRET, result::set);
        if (await(result).getCode() == 0) waitFor(ysx::isLoggedIn);
        return result.get();
    }

    /** Logs in as the host (t5b) and starts its meeting ysx-t5-m2 with params; returns the code the listener got. */
    int hostMeeting() {
        assertEquals(0, login("13805375002", "T5@b").getCode());
        YSXStartMeetingParams params = new YSXStartMeetingParams();
        params.meetingNo = "862150002";
        AtomicReference<Integer> code = new AtomicReference<>();
        assertEquals(100, ysx.getMeetingService().startMeetingWithParams(caller(), "ysx-t5-m2", 1, "862150002", params,
                new YSXStartMeetingOptions(), (c, m) -> code.set(c)));
        waitFor(() -> ysx.getMeetingService().getMeetingStatus() == YSXMeetingStatus.MEETING_STATUS_INMEETING);
        return await(code);
    }

    /** The YSX token the app's backend issues to a logged-in app user (/ysx/token). */
    static String appYsxToken(String username, String password) throws Exception {
        return post("/ysx/token", serverLogin(username, password)).getString("data");
    }

    /** A stored YSX meeting as the server holds it (read with the SDK user's session). */
    JSONObject serverMeeting(String id) {
        return post("/c20/meeting/get", null, "Id", id, "Token", ysx.getYSXuser().getToken()).getJSONObject("Data");
    }

    /** Calls a listener received, each as {method name, arguments...}. */
    static class Calls extends CopyOnWriteArrayList<Object[]> {
        /** Waits for the first call of that method and returns its arguments. */
        Object[] first(String method) {
            waitFor(() -> find(method) != null);
            return find(method);
        }

        private Object[] find(String method) {
            for (Object[] c : this) if (c[0].equals(method)) return java.util.Arrays.copyOfRange(c, 1, c.length);
            return null;
        }
    }

    /** A listener of the given interface that records every call into calls. */
    static <T> T recorder(Class<T> type, List<Object[]> calls) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, m, args) -> {
            if (m.getDeclaringClass() == Object.class) {
                return m.getName().equals("equals") ? proxy == args[0]
                        : m.getName().equals("hashCode") ? System.identityHashCode(proxy) : type.getSimpleName();
            }
            Object[] call = new Object[1 + (args == null ? 0 : args.length)];
            call[0] = m.getName();
            if (args != null) System.arraycopy(args, 0, call, 1, args.length);
            calls.add(call);
            return m.getReturnType() == boolean.class ? Boolean.TRUE : null;
        }));
    }
}
