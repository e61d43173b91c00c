// Part of the stand-in for the video-meeting SDK: the SDK entry (initialise, log in and out, the services).
package us.zoom.sdk;

import android.content.Context;

import java.util.Locale;

import us.zoom.internal.MeetingState;

import static us.zoom.internal.MeetingState.empty;

public class ZoomSDK {
    private static final ZoomSDK INSTANCE = new ZoomSDK();
    private final MeetingState s = MeetingState.get();
    private final MeetingService meetingService = new MeetingService();
    private final InMeetingService inMeetingService = new InMeetingService();
    private final AccountService accountService = new AccountService();
    private final PreMeetingService preMeetingService = new PreMeetingService();
    private final MeetingSettingsHelper settingsHelper = new MeetingSettingsHelper();

    private ZoomSDK() {
    }

    public static ZoomSDK getInstance() {
        return INSTANCE;
    }

    public boolean isInitialized() {
        return s.initialized;
    }

    /** Succeeds (result 0,0) with a context and non-empty key and secret; else reports ERR_ARGS. */
    public void initialize(Context context, String appKey, String appSecret, String domain, boolean autoRetryVerifyApp,
                           ZoomSDKInitializeListener listener, boolean enableLog) {
        // No app verification takes place: any context with a non-empty key and secret succeeds,
        // autoRetryVerifyApp and enableLog are ignored, and the listener is called before
        // initialize returns, whereas the SDK verifies the app with its service.
        init(context != null && !empty(appKey) && !empty(appSecret), domain, listener);
    }

    /** Succeeds with a context and a non-empty JWT. */
    public void initialize(Context context, ZoomSDKInitializeListener listener, ZoomSDKInitParams params) {
        init(context != null && params != null && !empty(params.jwtToken), params == null ? null : params.domain, listener);
    }

    private void init(boolean ok, String domain, ZoomSDKInitializeListener listener) {
        if (ok) {
            s.initialized = true;
            if (!empty(domain)) s.domain = domain;
        }
        if (listener != null) listener.onZoomSDKInitializeResult(ok ? 0 : MeetingState.ERR_ARGS, 0);
    }

    public void addAuthenticationListener(ZoomSDKAuthenticationListener listener) {
        if (listener != null) s.authListeners.add(listener);
    }

    public void removeAuthenticationListener(ZoomSDKAuthenticationListener listener) {
        s.authListeners.remove(listener);
    }

    public boolean isDeviceSupported(Context context) {
        return context != null;
    }

    public boolean isLoggedIn() {
        return s.loggedIn;
    }

    /** Logs in again with the last credentials that logged in (none after a log-out). */
    public int tryAutoLoginZoom() {
        if (s.savedEmail == null) return s.initialized ? MeetingState.ERR_LOGIN : MeetingState.ERR_UNINITIALIZED;
        return loginWithZoom(s.savedEmail, s.savedPassword);
    }

    public void setDomain(String domain) {
        s.domain = domain == null ? "" : domain;
    }

    public String getDomain() {
        return s.domain;
    }

    public void setSdkLocale(Context context, Locale locale) {
        s.locale = locale;
    }

    public Locale getSdkLocale(Context context) {
        Locale l = s.locale;
        return l != null ? l : Locale.getDefault();
    }

    private boolean keys(String name, String... values) {
        for (String v : values) if (empty(v)) return false;
        s.settings.put(name, String.join("\n", values));
        return true;
    }

    public boolean setDropBoxAppKeyPair(Context context, String appKey, String appSecret) {
        return keys("DropBox", appKey, appSecret);
    }

    public boolean setOneDriveClientId(Context context, String clientId) {
        return keys("OneDrive", clientId);
    }

    public boolean setBoxAppKeyPair(Context context, String clientId, String clientSecret) {
        return keys("Box", clientId, clientSecret);
    }

    public boolean setGoogleDriveInfo(Context context, String webClientId, String redirectUrl) {
        return keys("GoogleDrive", webClientId, redirectUrl);
    }

    /** Names of the preferences under which the last verified app is kept. */
    public String getPreferenceKeyLastVerifiedAppSecret() {
        return "last_verified_app_secret";
    }

    public String getPreferenceKeyLastVerifiedAppKey() {
        return "last_verified_app_key";
    }

    public String getPreferenceKeyIsAppVerified() {
        return "is_app_verified";
    }

    /** Logs out (result 0 to the listeners); false if nobody was logged in. */
    public boolean logoutZoom() {
        if (!s.loggedIn) return false;
        s.loggedIn = false;
        s.savedEmail = s.savedPassword = null;
        s.email = s.accountName = "";
        MeetingState.fire(s.authListeners, l -> l.onZoomSDKLogoutResult(0));
        return true;
    }

    /** Logs in with an e-mail address and a password; the result (0 or ERR_ARGS) also goes to the listeners. */
    public int loginWithZoom(String email, String password) {
        if (!s.initialized) return MeetingState.ERR_UNINITIALIZED;
        // Any non-empty password and any e-mail address with text before its '@' log in, and no
        // account is checked, unlike the SDK, which authenticates against its service.
        int result = empty(password) || email == null || email.indexOf('@') < 1 ? MeetingState.ERR_ARGS : MeetingState.OK;
        if (result == MeetingState.OK) {
            s.email = email;
            s.accountName = email.substring(0, email.indexOf('@'));
            s.savedEmail = email;
            s.savedPassword = password;
            s.loggedIn = true;
        }
        MeetingState.fire(s.authListeners, l -> l.onZoomSDKLoginResult(result));
        return result;
    }

    public boolean hasRawDataLicense() {
        return s.initialized;
    }

    public InMeetingService getInMeetingService() {
        return inMeetingService;
    }

    public MeetingService getMeetingService() {
        return s.initialized ? meetingService : null;
    }

    public AccountService getAccountService() {
        return s.loggedIn ? accountService : null;
    }

    public PreMeetingService getPreMeetingService() {
        return s.initialized && s.loggedIn ? preMeetingService : null;
    }

    public MeetingSettingsHelper getMeetingSettingsHelper() {
        return s.initialized ? settingsHelper : null;
    }
}
