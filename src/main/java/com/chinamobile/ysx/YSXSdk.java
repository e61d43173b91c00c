/*
 * Wraps the ZoomSDK singleton behind a process-wide YSXSdk singleton. The public initSDK or
 * initSdkWithParams entry points store the contexts, set up file logging and preferences, and fire
 * an asynchronous config request that later starts the IM module on the main thread. They then
 * initialize ZoomSDK, whose result comes back through this object's listener callbacks and is
 * passed on to the caller's listener. Login by password or token signs a request with two rounds
 * of MD5 and posts it through OkHttpManage; the returned user is parsed into mYSXUser, a
 * meeting-SDK password is derived, a LoginResult is reported and ZoomSDK login follows. Service
 * getters lazily create and cache one implementation each.
 */
package com.chinamobile.ysx;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.chinamobile.ysx.auther.LoginResult;
import com.chinamobile.ysx.auther.Sign;
import com.chinamobile.ysx.auther.SipDeviceInfo;
import com.chinamobile.ysx.auther.YSXLoginResultListener;
import com.chinamobile.ysx.auther.bean.YSXUser;
import com.chinamobile.ysx.http.Httpurl;
import com.chinamobile.ysx.iminterface.IMSdkUtil;
import com.chinamobile.ysx.iminterface.IMServer;
import com.chinamobile.ysx.iminterface.ImConnectionListener;
import com.chinamobile.ysx.iminterface.ImMessageListener;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import com.chinamobile.ysx.utils.AppUtil;
import com.chinamobile.ysx.utils.CrashHandler;
import com.chinamobile.ysx.utils.DesUtil;
import com.chinamobile.ysx.utils.OkHttpManage;
import com.chinamobile.ysx.utils.PhoneCardUtils;
import com.chinamobile.ysx.utils.PreferenceUtil;
import com.chinamobile.ysx.utils.RSACoder;
import com.chinamobile.ysx.utils.StorageUtils;
import com.chinamobile.ysx.utils.StringUtil;
import com.chinamobile.ysx.utils.logging.Builder;
import com.chinamobile.ysx.utils.logging.Logcat;
import com.zipow.videobox.ptapp.PTApp;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.apache.commons.lang3.StringEscapeUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import us.zoom.sdk.ZoomSDK;
import us.zoom.sdk.ZoomSDKAuthenticationListener;
import us.zoom.sdk.ZoomSDKInitParams;
import us.zoom.sdk.ZoomSDKInitializeListener;

public class YSXSdk implements ZoomSDKInitializeListener, ZoomSDKAuthenticationListener {
    /**
     * Sent as the "Version" field of both login requests and returned by getVersion.
     */
    private static final String VERSIONNAME = "2.2.5.9.0721.12dcc0c9";
    /**
     * The two domains are chosen by envirment: 0 selects domaindebug, and any other value selects
     * domain, in both initialization paths.
     */
    private final String domaindebug = "stage-ysx.zhumu.me";//测试环境域名，0
    private final String domain = "vilin.zhumu.me";//正式环境域名 1

    private Context mContext;
    private Application appContext;
    /**
     * Holds the singleton; it is only created inside the synchronized getInstance.
     */
    static YSXSdk mYsxSDK;
    /**
     * Static, so it is shared by every caller; it is written by both public init methods before
     * ZoomSDK is initialized with the matching domain.
     */
    public static int envirment;//环境变量
    private YSXUser mYSXUser;
    /**
     * Replaced on every parseUser call with the value of DesUtil.generateKey. getImPwd decrypts
     * with whatever value is current, so it must still be the key that encrypted the user's IMPwd.
     */
    private static String imPwdKey = "";
    private boolean enableLog = true;
    /**
     * Written only when a login response contains IsLimitNumber; otherwise it keeps its previous
     * value, which starts as false.
     */
    private boolean IsLimitNumber;
    private IMServer mImserver;

    /**
     * Derived by saveIMSDKPassword from the logged-in user and used by sdkLogin as the ZoomSDK
     * login password.
     */
    private String mSDKPwd;
    private YSXImConfig ysxImConfig;
    private ZoomSDK zmsdk;

    /**
     * Each service field starts null and is filled the first time its getter succeeds; after that,
     * the same instance is returned.
     */
    YSXAccountService mAccountService = null;
    YSXMeetingService mMeetingService = null;
    YSXPreMeetingService mPreMeetingService = null;
    YSXInMeetingService mInMeetingService = null;
    YSXMeetingSettingsHelper mMeetingSettingsHelper = null;

    /**
     * The ZoomSDK callbacks call these listeners without null checks. The initialize listener is
     * stored before ZoomSDK.initialize runs. The authentication listener is stored by
     * addYsxAuthenticationListener, which is also what registers this object for auth callbacks.
     */
    YSXSdkAuthenticationListener mYsxSDKAuthenticationListener;
    YSXSdkInitializeListener mYsxSDKInitializeListener;
    YSXLoginResultListener mYsxLoginResultListener;

    /**
     * Built only on the JWT initialization path, just before it is handed to ZoomSDK.initialize.
     */
    volatile ZoomSDKInitParams initParams;

    /**
     * Captures the ZoomSDK singleton once, so every later method works against that same instance.
     */
    private YSXSdk() {
        zmsdk = ZoomSDK.getInstance();
    }

    @Override
    public void onZoomSDKInitializeResult(int errorCode, int internalErrorCode) {
        Logcat.i("action", "innerIniitialResult " + errorCode + internalErrorCode);
        mYsxSDKInitializeListener.onYSXSdkInitializeResult(errorCode, internalErrorCode);
    }

    @Override
    public void onZoomAuthIdentityExpired() {
        Logcat.i("action", "uthIdentityExpired ");
    }

    @Override
    public void onZoomSDKLoginResult(long result) {
        Logcat.i("action", "innerLoginResult " + result);
        mYsxSDKAuthenticationListener.onYsxSDKLoginResult(result);
    }

    @Override
    public void onZoomSDKLogoutResult(long result) {
        Logcat.i("action", "innerLogoutResult " + result);
        mYsxSDKAuthenticationListener.onYsxSDKLogoutResult(result);
    }

    @Override
    public void onZoomIdentityExpired() {
        Logcat.i("action", "innerIdentityExpired ");
        mYsxSDKAuthenticationListener.onYsxIdentityExpired();
    }

    /**
     * Lazy creation under the class lock, so concurrent first calls still produce a single
     * instance.
     */
    public static synchronized YSXSdk getInstance() {
        if (mYsxSDK == null) {
            mYsxSDK = new YSXSdk();
        }
        return mYsxSDK;
    }


    /**
     * A null listener is ignored and leaves any earlier listener and registration in place.
     * Otherwise, the new listener replaces the old one, since only one is held.
     */
    public void addYsxAuthenticationListener(YSXSdkAuthenticationListener listener) {
        Logcat.i("action", "addYsxAuthenticationListener");
        if (listener == null) {
            Logcat.i("action", "listener " + listener);
            return;
        }
        mYsxSDKAuthenticationListener = listener;
        if (zmsdk != null) {
            zmsdk.addAuthenticationListener(this);
        }
    }

    /**
     * Unregisters this object from ZoomSDK so auth callbacks stop arriving; the stored field is
     * overwritten with the argument passed in.
     */
    public void removeYsxAuthenticationListener(YSXSdkAuthenticationListener listener) {
        Logcat.i("action", "removeYsxAuthenticationListener");
        mYsxSDKAuthenticationListener = listener;
        if (zmsdk != null) {
            zmsdk.removeAuthenticationListener(this);
        }
    }

    /**
     * The IM module is initialized only if this is non-null when the task posted by getConfigIntIm
     * runs. sdkLogout also reads it to decide whether to log out of IM, so set it before calling
     * an init method.
     */
    public void setYSXImConfig(YSXImConfig ysxImConfig) {
        this.ysxImConfig = ysxImConfig;
    }

    /**
     * Takes effect only for steps that later read isEnableLog; both public init methods overwrite
     * the flag with their own enableLog parameter.
     */
    public void setDebug(boolean enableLog) {
        this.enableLog = enableLog;
    }

    public boolean isEnableLog() {
        return this.enableLog;
    }

    /**
     * 初始化SDK
     *
     * @param appContext  Application 对象
     * @param context     Activity 对象
     * @param appKey      SDK 的 App Key
     * @param appSecret   SDK 的 App Secret
     * @param enableLog   是否开启日志写入功能, 默认开启
     * @param listener    接受 SDK 初始化结果的 YSXSDKInitializeListener 监听对象
     */
    public void initSDK(Application appContext, Context context, String appKey, String appSecret,
                        boolean enableLog, int env, YSXSdkInitializeListener listener) {
        Logcat.i("action", "initSDK");
        envirment = env;
        // Bad input is reported as (1, -1) through the listener, or raised as an AssertionError
        // when the listener itself is null. envirment has already been overwritten at this point,
        // even on failure.
        if (context == null || StringUtil.isEmptyOrNull(appKey) || StringUtil.isEmptyOrNull(appSecret) || listener == null) {
            Logcat.w("action", "initSDK params can not be null or empty");
            if (listener != null) {
                listener.onYSXSdkInitializeResult(1, -1);
            } else {
                throw new AssertionError();
            }
            return;
        }
        Logcat.w("params", "appContext " + appContext + "context" + context + "listener" + listener);


        mContext = context;
        this.appContext = appContext;
        this.enableLog = enableLog;
        // Logging is set up first so the following steps can log to file. PreferenceUtil is
        // initialized before getConfigIntIm because that request's response handler writes
        // preferences.
        initLog();
        PreferenceUtil.initialize(mContext);
        // The config request runs asynchronously and independently of ZoomSDK initialization;
        // neither waits for the other.
        getConfigIntIm(context);
        initSDK(mContext, appKey, appSecret, listener);
    }

    /**
     * Installs the crash handler, then configures Logcat to write log files under the disk-cache
     * "log" directory and delete entries after 7 days. Whether logging is on comes from
     * isEnableLog, so enableLog must already hold its final value.
     */
    private void initLog() {
        CrashHandler.getInstance().init(mContext);
        Builder builder = Logcat.newBuilder();
        builder.logSavePath(StorageUtils.getDiskCacheDir(mContext, "log"));
        builder.logCatLogLevel(28);
        builder.fileLogLevel(28);
        builder.deleteUnusedLogEntriesAfterDays(7);
        builder.autoSaveLogToFile(true);
        builder.showStackTraceInfo(true);
        builder.showFileTimeInfo(true);
        builder.showFilePidInfo(false);
        builder.showFileLogLevel(true);
        builder.showFileLogTag(true);
        builder.showFileStackTraceInfo(false);
        builder.enableLog(isEnableLog());
        builder.setEnableEncryLog(true);
        Logcat.initialize(mContext, builder.build());
    }

    // 初始化SDK
    private void initSDK(Context contex, String appkey, String appsecret, YSXSdkInitializeListener listener) {
        mYsxSDKInitializeListener = listener;
        if (!zmsdk.isInitialized()) {
            zmsdk.initialize(contex, appkey, appsecret, envirment == 0 ? domaindebug : domain, true, this, isEnableLog());
        } else {
            mYsxSDKInitializeListener.onYSXSdkInitializeResult(0, 0);
        }
    }


    /**
     * 初始化SDK
     *
     * @param appContext   Application 对象
     * @param context      Activity 对象
     * @param jwt_token    SDK JWT Token
     * @param enableLog    是否开启日志写入功能, 默认开启
     * @param listener     接受 SDK 初始化结果的 YSXSdkInitializeListener 监听对象
     */
    public void initSdkWithParams(Application appContext, Context context, String jwt_token,
                                  boolean enableLog, int env,
                                  YSXSdkInitializeListener listener) {
        // Unlike initSDK, appContext is also required, and envirment is left unchanged when
        // validation fails because it is assigned only afterwards.
        if (appContext == null || context == null || StringUtil.isEmptyOrNull(jwt_token) || listener == null) {
            Logcat.w("action", "initSdkWitthParams params can not be null or empty");
            Logcat.w("params", "appContext" + appContext + "context" + context + "jwtToken" + jwt_token);
            listener.onYSXSdkInitializeResult(1, -1);
            return;
        }

        mContext = context;
        this.appContext = appContext;
        this.enableLog = enableLog;
        envirment = env;
        initLog();
        PreferenceUtil.initialize(mContext);
        getConfigIntIm(context);

        initSdkWithParams(mContext, jwt_token, listener);
    }

    private void initSdkWithParams(Context contex, String jwt_token, YSXSdkInitializeListener listener) {
        mYsxSDKInitializeListener = listener;
        // As in the key/secret path, an already-initialized ZoomSDK is not reinitialized; the
        // caller simply gets (0, 0).
        if (!zmsdk.isInitialized()) {

            initParams = new ZoomSDKInitParams();
            initParams.jwtToken = jwt_token;
            initParams.enableLog = isEnableLog();
            initParams.logSize = 50;
            // Same domain choice as the key/secret path: envirment 0 selects domaindebug, and
            // anything else selects domain.
            initParams.domain = envirment == 0 ? domaindebug : domain;//0 为测试环境地址
            initParams.autoRetryVerifyApp = true;
            zmsdk.initialize(contex, this, initParams);
        } else {
            mYsxSDKInitializeListener.onYSXSdkInitializeResult(0, 0);
        }
    }

    //取IM信息
    public IMServer getConfig() {
        return this.mImserver;
    }

    //当前版本号
    public String getVersion() {
        return VERSIONNAME;
    }

    /**
     * 判断设备支持情况
     *
     * @param context 设备上下文对象
     * @return 返回SDK 是否支持当前设备
     * <ul>
     *         <li>true : 当前设备支持</li>
     *         <li>false: 当前设备不支持</li>
     * </ul>
     */
    public boolean isDeviceSupported(Context context) {
        // Reports false before initialization, whatever the device.
        if (zmsdk.isInitialized()) {
            return zmsdk.isDeviceSupported(context);
        } else {
            return false;
        }
    }

    /**
     * 判断 SDK 是否初始化完成
     *
     * @return 返回 SDK 是否初始化完成
     * <ul>
     *         <li>true      : SDK 初始化完成</li>
     *         <li>false     : SDK 尚未初始化完成或失败</li>
     * </ul>
     */
    public boolean isInitialized() {
        if (zmsdk != null) {
            return zmsdk.isInitialized();
        }
        return false;
    }

    /**
     * 用户是否从SDK会议界面已登录
     *
     * @return 是否已登录
     * <ul>
     *         <li>true      : 已登录</li>
     *         <li>false     : 未登录</li>
     * </ul>
     */
    public boolean isLoggedIn() {
        if (zmsdk != null) {
            return zmsdk.isLoggedIn();
        }
        return false;
    }

    /**
     * 尝试自动登录
     *
     * @return 错误码, 无 SDK 对象时返回 -1
     */
    public int tryAutoLogin() {
        if (zmsdk != null) {
            return zmsdk.tryAutoLoginZoom();
        }
        return -1;
    }


    /**
     * 设置域名
     *
     * @param domain 设置域名
     */
    public void setDomain(String domain) {
        // Before initialization, the call is silently ignored.
        if (zmsdk.isInitialized()) {
            zmsdk.setDomain(domain);
        }
    }

    /**
     * 获取域名
     * @return 域名地址
     */
    public String getDomain() {
        if (zmsdk.isInitialized()) {
            return zmsdk.getDomain();
        } else {
            return null;
        }
    }

    /**
     * 设置SDK本地化
     * @param context Android上下文对象
     * @param locale  本地化对象
     */
    public void setSdkLocale(Context context, Locale locale) {
        if (zmsdk.isInitialized()) {
            zmsdk.setSdkLocale(context, locale);
        }
    }

    /**
     * 获取SDK本地化
     * @param context Android上下文对象
     */
    public Locale getSdkLocale(Context context) {
        // Before initialization, this returns null rather than any default locale.
        if (zmsdk.isInitialized()) {
            return zmsdk.getSdkLocale(context);
        }
            return null;
    }


    /**
     * 设置Dropbox APP ID
     * @param context   Android上下文对象
     * @param app_key   Dropbox APP_KEY
     * @param app_secret Dropbox APP_SECRET
     */
    public boolean setDropBoxAppKeyPair(Context context, String app_key, String app_secret) {
        // Before initialization, this returns false without forwarding the key pair.
        if (zmsdk.isInitialized()) {
            return zmsdk.setDropBoxAppKeyPair(context, app_key, app_secret);
        }
            return false;
    }

    /**
     * 设置OneDrive APP ClientId
     * @param context   Android上下文对象
     * @param clientId  OneDrive Client ID
     */
    public boolean setOneDriveClientId(Context context, String clientId) {
        if (zmsdk.isInitialized()) {
            return zmsdk.setOneDriveClientId(context, clientId);
        }
          return false;
    }

    /**
     * 设置Box APP Id
     * @param context   Android上下文对象
     * @param clientId  Box Client ID
     * @param clientSecret Box Client Secret
     */
    public boolean setBoxAppKeyPair(Context context, String clientId, String clientSecret) {
        // Unlike the Dropbox and OneDrive setters, this one and setGoogleDriveInfo forward to
        // ZoomSDK without an initialization check.
        return zmsdk.setBoxAppKeyPair(context, clientId, clientSecret);
    }

    /**
     * 设置GoogleDrive Web Id和 Redirect URL
     * @param context   Android上下文对象
     * @param webClientId  Google Drive Client ID
     * @param redirectURL Google Redirect URL
     */
    public boolean setGoogleDriveInfo(Context context, String webClientId, String redirectURL) {
        return zmsdk.setGoogleDriveInfo(context, webClientId, redirectURL);
    }

//  SDK初始化完成才可获取
    /**
     * SDK账户登录管理接口
     * 获取YSXAccountService对象, 监听SDK账户登录/退出通知,
     * 获取账户信息, 登录和退出会议.
     * @return SDK账户登录管理接口对象
     * <ul>
     * <li> YSXAccountService 对象     : 初始化后获取YSXAccountService对象</li>
     * <li> null            : 未初始化</li>
     * </ul>
     */
    public YSXAccountService getAccountService() {

        // Returns null until ZoomSDK reports it is initialized; the first call after that creates
        // and caches the implementation.
        if (!isInitialized()) {
            return null;
        }

        if (mAccountService == null) {
            mAccountService = new YSXAccoutServiceImpl();
        }
        return mAccountService;

    }


//  SDK初始化完成即可获取
    /**
     *
     * 获取SDK的会议服务接口
     * 此服务接口支持所有会议角色, 并提供妙享企业中所有可用的会议类型的实现.
     */
    public YSXMeetingService getMeetingService() {

        if (!isInitialized()) {
            return null;
        }

        if (mMeetingService == null) {
            mMeetingService = new YSXMeetingServiceImpl(this);
        }
        return mMeetingService;

    }

//  SDK初始化完成并登录才行，否则返回null
    /**
     * 获取SDK的预约会议服务接口
     *
     * 此服务接口支持所有会议角色, 并提供妙享企业中所有可用的会议类型的实现.
     */
    public YSXPreMeetingService getPreMeetingService() {

        // Both checks run on every call, so this returns null again after web sign-on ends, even
        // though the cached instance is kept.
        if (!isInitialized() || !PTApp.getInstance().isWebSignedOn()) {
            return null;
        }

        if (mPreMeetingService == null) {
            mPreMeetingService = new YSXPreMeetingServiceImpl();
        }

        return mPreMeetingService;

    }


    /**
     * 获取SDK的会议内服务接口
     * 此服务接口支持所有会议角色, 并提供妙享企业中所有可用的会议类型的实现.
     */
    public YSXInMeetingService getInMeetingService() {

        // Created on demand with no initialization check, unlike the account and meeting services.
        if (mInMeetingService == null) {
            mInMeetingService = new YSXInMeetingServiceImpl();
        }
        return mInMeetingService;

    }


    /**
     * 获取会议设置服务类
     *
     * @return 返回会议设置服务类.
     * <p>会议设置服务类: 由SDK提供的 ,与会议相关的一些设置服务接口.</p>
     */
    public YSXMeetingSettingsHelper getMeetingSettingsHelper() {

        // Also created on demand without checking initialization.
        if (mMeetingSettingsHelper == null) {
            mMeetingSettingsHelper = new YSXMeetingSettingsHelperImpl();
        }

        return mMeetingSettingsHelper;
    }

    public String getPreferenceKeyLastVerifiedAppSecret() {
        // The three preference-key getters each return null until ZoomSDK is initialized.
        if (zmsdk.isInitialized()) {
            return zmsdk.getPreferenceKeyLastVerifiedAppSecret();
        }
        return null;

    }

    public String getPreferenceKeyLastVerifiedAppKey() {
        if (zmsdk.isInitialized()) {
            return zmsdk.getPreferenceKeyLastVerifiedAppKey();
        }
        return null;

    }

    public String getPreferenceKeyIsAppVerified() {
        if (zmsdk.isInitialized()) {
            return zmsdk.getPreferenceKeyIsAppVerified();
        }
        return null;

    }


    /**
     * 发起登录请求
     *
     * @param mobilenumber        : 登录的手机号
     * @param password            : 密码，有密码时必须传入
     * @param appkey              : 开发者账号key，线上提供
     * @param appsecret           : 开发者帐号秘钥，线上提供, 进行安全验证用，不可放于网络，易泄露
     * @param ysxLoginResultListener: 登陆结果回调,可忽略登录逻辑
     */
    public void loginTask(String mobilenumber, String password, String appkey, String appsecret, YSXLoginResultListener ysxLoginResultListener
    ) {
        // Invalid input returns silently, with no LoginResult. An empty password passes, because
        // only null is rejected. The next log line records only whether each argument is empty,
        // not the values.
        if (StringUtil.isEmptyOrNull(mobilenumber) || password == null || StringUtil.isEmptyOrNull(appkey) || StringUtil.isEmptyOrNull(appsecret) || ysxLoginResultListener == null) {
            Logcat.i("action", "params can not be null or empty");
            return;
        }
        Logcat.i("params", StringUtil.isEmptyOrNull(mobilenumber) + " "
                + StringUtil.isEmptyOrNull(password) + " " + StringUtil.isEmptyOrNull(appkey) + " " + StringUtil.isEmptyOrNull(appsecret) + " ");

        // The listener is kept in a field shared by both login flows. A second login started
        // before the first one's response arrives redirects the first result to the newer
        // listener.
        mYsxLoginResultListener = ysxLoginResultListener;
        loginByPwd(mobilenumber, password, appkey, appsecret);


    }

    /**
     * The password is RSA-encrypted and Java-escaped. The signature is then built as md5(APPKEY +
     * "1" + phone + escapedPassword + timestamp), lowercased, and hashed again as md5(firstHash +
     * APPSECRET), lowercased. For example, key "k", phone "p", password "e" and timestamp "t" sign
     * md5(md5("k1pet") + secret).
     */
    private void loginByPwd(String phoneno, String password, String APPKEY, String APPSECRET) {

        String timestamp = System.currentTimeMillis() + "";
        //用RSA公钥对密码加密
        String encriptpassword = (RSACoder.getRsaPwd(password.getBytes(), new String(RSACoder.PublicKey)));
        // Escaping happens before signing, so the signed text matches the Password value that is
        // sent.
        encriptpassword = StringEscapeUtils.escapeJava(encriptpassword);

        //验签,将请求参数按上述顺序进行字符串拼接
        String step1ming = APPKEY + "1" + phoneno + encriptpassword + timestamp;
        //MD5 32位转小写
        String step1 = Sign.getMD5Str(step1ming).toLowerCase();
        step1 = Sign.getMD5Str(step1 + APPSECRET).toLowerCase();

        HashMap<String, Object> loginByPWD = new HashMap<>();
        loginByPWD.put("Mobile", phoneno);
        loginByPWD.put("Password", encriptpassword);
        loginByPWD.put("Sign", step1);
        // Formatted as release, model and brand joined by "|", for example "10|ModelX|BrandY".
        loginByPWD.put("OS", Build.VERSION.RELEASE + "|" + Build.MODEL + "|" + Build.BRAND);
        loginByPWD.put("APPKey", APPKEY);
        loginByPWD.put("Version", VERSIONNAME);
        loginByPWD.put("Device", "1");
        loginByPWD.put("DeviceUUID", PhoneCardUtils.getDeviceId(mContext));
        loginByPWD.put("Timestamp", timestamp);
        OkHttpManage.getInstance().baseHttpRequest(Httpurl.url_loginByPwd, loginByPWD, new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                LoginResult result = new LoginResult(500, e.getMessage());
                mYsxLoginResultListener.onLoginResult(result);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once, so it is read into a string before parsing.
                String json = response.body().string();
                try {
                    JSONObject object = new JSONObject(json);
                    // Any non-zero Code is passed to the listener together with the server's
                    // Message, and no user is stored.
                    if (object.getInt("Code") != 0) {
                        mYsxLoginResultListener.onLoginResult(new LoginResult(object.getInt("Code"), object.getString("Message")));
                        Logcat.i("response",
                                Httpurl.url_loginByPwd + " " + call.request().header("traceid") + " " + object);

                        return;
                    }
                    // A missing Data field throws JSONException, which the catch block turns into
                    // code 500.
                    JSONObject dataObj = (JSONObject) object.get("Data");
                    mYSXUser = parseUser(dataObj);
                    // parseUser returns null on any failure; rethrowing as JSONException routes
                    // that case to the same code 500 result.
                    if (mYSXUser == null) {
                        throw new JSONException("Data");
                    }
                    // This must run before sdkLogin, which rejects the login when mSDKPwd is
                    // empty.
                    saveIMSDKPassword(mYSXUser.getUserId(), mYSXUser.getEnterpriseId());
                    sdkLogin();
                    Logcat.i("response",
                            Httpurl.url_loginByPwd + " " + call.request().header("traceid") + " " + dataObj);
                } catch (JSONException e) {
                    e.printStackTrace();
                    mYsxLoginResultListener.onLoginResult(new LoginResult(500, e.getMessage()));
                }

            }
        });
    }


    // IM 模块接口
    /**
     * 添加 IM 消息监听
     *
     * @param messageListener 监听器
     */
    public void addImMessageListener(ImMessageListener messageListener) {
        IMSdkUtil.getInstance().addImMessageListener(messageListener);
    }

    /**
     * 登录 IM 服务
     */
    public void loginIm(YSXUser ysxUser, ImConnectionListener listener) {

        // The stored IMPwd is decrypted with the current imPwdKey. If decryption fails, getImPwd
        // hands an empty string to the IM login.
        IMSdkUtil.getInstance().loginHuanXin(ysxUser.getIMId(), getImPwd(ysxUser.getIMPwd()), listener);

    }

    //保存登录zoomsdk密码
    private void saveIMSDKPassword(String userid, String enterpriseid) {
        // The password is the first 20 characters of the MD5 of userid + enterpriseid, lowercased.
        // For example, "u1" and "e1" hash "u1e1". A null id is concatenated as the text "null". If
        // the result is empty, mSDKPwd keeps its previous value.
        String password = Sign.getMD5Str(userid + enterpriseid).substring(0, 20);
        if (!StringUtil.isEmptyOrNull(password)) {
            mSDKPwd = password.toLowerCase();
        }
    }

    /**
     * IM logout happens only when an IM config was set. ZoomSDK logout always happens. The server
     * is notified only if a user was parsed, and mYSXUser is not cleared, so getYSXuser still
     * returns it afterwards.
     */
    public void sdkLogout() {
        Logcat.i("action", "sdkLogout");
        if (ysxImConfig != null) {
            IMSdkUtil.getInstance().logoutIm();
        }
        zmsdk.logoutZoom();
        if (mYSXUser == null) {
            return;
        }

        // Uses a new default OkHttpClient instead of OkHttpManage. The form carries the stored
        // ticket and user id; the Token field is sent as the literal text "Token".
        OkHttpClient okHttpClient = new OkHttpClient();
        RequestBody body = new FormBody.Builder()
                .add("Ticket", mYSXUser.getToken())
                .add("UserId", mYSXUser.getUserId())
                .add("Device", "Android")
                .add("Token", "Token")
                .build();
        Request request = new Request.Builder()
                .url(Httpurl.url_logout)
                .post(body)
                .build();
        Call call = okHttpClient.newCall(request);
        // The outcome is only logged, and no listener is told whether the server logout succeeded.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Logcat.i("response", Httpurl.url_logout + "onfailer " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Logcat.i("response",
                        Httpurl.url_logout + " " + call.request().header("traceid") + " " + response.body().string());

            }
        });
    }

    /**
     * 根据 Token 登录
     * @param token
     * @param AppKey
     * @param appsecret
     * @param ysxLoginResultListener
     */
    public void loginByToken(String token, String AppKey, String appsecret, YSXLoginResultListener ysxLoginResultListener) {
        // As in loginTask, invalid input returns without any callback.
        if (StringUtil.isEmptyOrNull(token) || StringUtil.isEmptyOrNull(AppKey) || StringUtil.isEmptyOrNull(appsecret) || ysxLoginResultListener == null) {
            Logcat.i("action", "loginByToken params can not be null or empty");
            return;
        }
        Logcat.i("params", StringUtil.isEmptyOrNull(token) + " "
                + StringUtil.isEmptyOrNull(AppKey) + " " + StringUtil.isEmptyOrNull(appsecret) + " ");

        mYsxLoginResultListener = ysxLoginResultListener;
        getUserByToken(token, AppKey, appsecret);


    }

    private void getUserByToken(String token, String APPkey, String apPsecret) {

        // Locale.toString yields values such as "zh_CN", which are sent as the Lang field.
        Locale locale = mContext.getResources().getConfiguration().locale; //zh-cn  en-us
        String language = locale.toString();
        OkHttpClient client = new OkHttpClient
                .Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .build();
        String timestamp = System.currentTimeMillis() + "";

        //验签
        String orig = APPkey + "1" + token + timestamp;
        //MD5 32位转小写
        String step1 = Sign.getMD5Str(orig).toLowerCase();
        String org2 = step1 + apPsecret;
        String sign = Sign.getMD5Str(org2).toLowerCase();


        HashMap<String, Object> loginByTokenMap = new HashMap<>();
        loginByTokenMap.put("Token", token);
        loginByTokenMap.put("Sign", sign);
        loginByTokenMap.put("OS", Build.VERSION.RELEASE + "|" + Build.MODEL + "|" + Build.BRAND);
        loginByTokenMap.put("APPKey", APPkey);
        loginByTokenMap.put("Version", VERSIONNAME);
        loginByTokenMap.put("Device", "1");
        loginByTokenMap.put("DeviceUUID", PhoneCardUtils.getDeviceId(mContext));
        loginByTokenMap.put("Timestamp", timestamp);
        loginByTokenMap.put("Lang", language);

        OkHttpManage.getInstance().baseHttpRequest(Httpurl.url_loginByToken, loginByTokenMap, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mYsxLoginResultListener.onLoginResult(new LoginResult(500, e.getMessage()));

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                try {
                    JSONObject object = new JSONObject(json);
                    // Unlike the password flow, the whole response is logged before Code is
                    // checked, so error responses are logged as well.
                    Logcat.i("response",
                            Httpurl.url_loginByToken + " " + call.request().header("traceid") + " " + object);
                    if (object.getInt("Code") != 0) {
                        mYsxLoginResultListener.onLoginResult(new LoginResult(object.getInt("Code"), object.getString("Message")));

                        return;
                    }
                    // The rest of the success path matches loginByPwd: parse the user, derive the
                    // meeting password, then report and log in through sdkLogin.
                    JSONObject dataObj = (JSONObject) object.get("Data");
                    mYSXUser = parseUser(dataObj);
                    if (mYSXUser == null) {
                        throw new JSONException("Data");
                    }
                    saveIMSDKPassword(mYSXUser.getUserId(), mYSXUser.getEnterpriseId());
                    sdkLogin();
                } catch (JSONException e) {
                    e.printStackTrace();
                    mYsxLoginResultListener.onLoginResult(new LoginResult(500, e.getMessage()));
                }

            }
        });
    }


    /**
     * Returns null when creating or initializing the TLS context throws, because the exception is
     * only printed.
     */
    private static SSLSocketFactory createSSLSocketFactory() {
        SSLSocketFactory ssfFactory = null;

        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, new TrustManager[]{new TrustAllManager()}, new SecureRandom());
            ssfFactory = sc.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ssfFactory;
    }

    /**
     * Locates the first X509TrustManager from the platform's default TrustManagerFactory and
     * forwards all three trust calls to it unchanged.
     */
    private static class TrustAllManager implements X509TrustManager {

        private final X509TrustManager delegate;

        TrustAllManager() throws GeneralSecurityException {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trust store.
            tmf.init((KeyStore) null);
            X509TrustManager found = null;
            for (TrustManager tm : tmf.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    found = (X509TrustManager) tm;
                    break;
                }
            }
            // Construction fails with GeneralSecurityException when the factory offers no X509
            // manager, so createSSLSocketFactory would return null.
            if (found == null) {
                throw new GeneralSecurityException("No X509TrustManager available");
            }
            delegate = found;
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            delegate.checkClientTrusted(chain, authType);
        }


        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            delegate.checkServerTrusted(chain, authType);
        }


        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return delegate.getAcceptedIssuers();
        }
    }


    /**
     * Hostname checks are delegated to HttpsURLConnection's default verifier.
     */
    private static class TrustAllHostnameVerifier implements HostnameVerifier {


        @Override
        public boolean verify(String hostname, SSLSession session) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }

    /**
     * Returns null for empty input or any parse error, and an empty list when Devices is absent.
     * Every device shares the top-level MeetingNo and SendTime; a missing DeviceType becomes 0 and
     * a missing IP becomes "". For example, {"MeetingNo":5,"Devices":[{"IP":"a"}]} gives one entry
     * with type 0, IP "a" and sendTime "".
     */
    private List<SipDeviceInfo> parseSipInfo(String json) {
        if (StringUtil.isEmptyOrNull(json)) {
            return null;
        }

        try {
            // 解析 MeetingNo、SendTime 及 Devices 列表（DeviceType、IP）
            JSONObject obj = new JSONObject(json);
            JSONObject deviceObj = null;
            JSONArray device = null;
            String ip = "";
            String sendTime = "";
            int deviceType = 0;
            long meetingNo;
            List<SipDeviceInfo> list = new ArrayList<SipDeviceInfo>();

            meetingNo = 0;
            if (obj.has("MeetingNo")) {
                meetingNo = obj.getLong("MeetingNo");
            }

            if (obj.has("SendTime")) {
                sendTime = obj.getString("SendTime");
            }

            if (obj.has("Devices")) {
                device = obj.getJSONArray("Devices");
                for (int i = 0; i < device.length(); i++) {
                    deviceObj = device.getJSONObject(i);
                    deviceType = 0;
                    ip = "";

                    if (deviceObj != null) {
                        if (deviceObj.has("DeviceType")) {
                            deviceType = deviceObj.getInt("DeviceType");
                        }

                        if (deviceObj.has("IP")) {
                            ip = deviceObj.getString("IP");
                        }

                        SipDeviceInfo info = new SipDeviceInfo();
                        info.setMeetingNo(meetingNo);
                        info.setSendTime(sendTime);
                        info.setDeviceType(deviceType);
                        info.setIp(ip);
                        list.add(info);
                    }
                }
            }

            return list;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Each user field is set only when present in Data. Parsing also has side effects: it updates
     * IsLimitNumber, replaces imPwdKey and saves the user through AppUtil. Any exception,
     * including in DES or saving, makes it return null.
     */
    private YSXUser parseUser(JSONObject object) {
        try {
            YSXUser user = new YSXUser();
            if (object.has("UserId")) {
                String UserId = object.getString("UserId");
                user.setUserId(UserId);
            }

            if (object.has("Email")) {
                String Email = object.getString("Email");
                user.setEmail(Email);
            }

            if (object.has("IMId")) {
                String IMId = object.getString("IMId");
                user.setIMId(IMId);
            }

            if (object.has("EnterpriseId")) {
                String EnterpriseId = object.getString("EnterpriseId");
                user.setEnterpriseId(EnterpriseId);
            }

            if (object.has("UserName")) {
                String UserName = object.getString("UserName");
                user.setUserName(UserName);
            }
            if (object.has("Token")) {
                String Token = object.getString("Token");
                user.setToken(Token);
            }
            if (object.has("Expires")) {
                int Expires = object.getInt("Expires");
                user.setExpires(Expires);
            }
            if (object.has("IsTrial")) {
                boolean isTrial = object.getBoolean("IsTrial");
                user.setTrial(isTrial);

            }
            if (object.has("IsLimitNumber")) {
                IsLimitNumber = object.getBoolean("IsLimitNumber");
            }

            imPwdKey = DesUtil.generateKey();
            // Uses the same 20-character MD5 prefix as saveIMSDKPassword, before lowercasing, and
            // then DES-encrypts it with the freshly generated key.
            String password = DesUtil.encryptDES(Sign.getMD5Str(user.getUserId() + user.getEnterpriseId()).substring(0, 20), imPwdKey);
            if (!StringUtil.isEmptyOrNull(password)) {
                user.setIMPwd(password);
            }

            AppUtil.getInstance().saveYSXUser(user);


            return user;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * Returns an empty string instead of throwing when decryption fails.
     */
    private String getImPwd(String password) {
        String pwd = "";
        try {
            pwd = DesUtil.decryptDES(password, imPwdKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pwd;
    }

    /**
     * Only AppKey is read, and it is also persisted under IM_APPKEY. A non-null IMServer is
     * returned even when reading fails, in which case it simply has no AppKey.
     */
    private IMServer parseImServer(JSONObject object) {
        IMServer imserver = new IMServer();
        try {
            if (object.has("AppKey")) {
                imserver.setAppKey(object.getString("AppKey"));
                PreferenceUtil.saveStringValue("IM_APPKEY", object.getString("AppKey"));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return imserver;
    }

    /**
     * There are three outcomes. If ZoomSDK is not initialized, code 102 is reported and no ZoomSDK
     * login happens. If the email or mSDKPwd is empty, code 6 is reported. Otherwise, code 0 is
     * reported before loginWithZoom is called, so the ZoomSDK result arrives separately through
     * onZoomSDKLoginResult.
     */
    private void sdkLogin() {

        if (!isInitialized()) {
            mYsxLoginResultListener.onLoginResult(new LoginResult(102, "\u6210\u529f", mYSXUser.getToken()));
            return;
        } else if (mYSXUser.getEmail() == null
                || mYSXUser.getEmail().length() == 0
                || mSDKPwd == null || mSDKPwd.length() == 0) {
            mYsxLoginResultListener.onLoginResult(new LoginResult(6, "\u65e0\u6548\u7684\u90ae\u7bb1\u6216\u5bc6\u7801", mYSXUser.getToken()));
            return;
        }
        mYsxLoginResultListener.onLoginResult(new LoginResult(0, "\u6210\u529f", mYSXUser.getToken()));

        zmsdk.loginWithZoom(mYSXUser.getEmail(), mSDKPwd);

    }

    public YSXUser getYSXuser() {
        return this.mYSXUser;
    }

    public boolean isLimitNumber() {
        return this.IsLimitNumber;
    }


    /**
     * Starts from the package name and replaces it with the name of the running process whose pid
     * matches. It needs appContext, which only the init methods set.
     */
    private String getCurrentProcessName() {
        int pid = android.os.Process.myPid();
        String processName = appContext.getPackageName();
        ActivityManager manager = (ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == pid) {
                processName = process.processName;
            }
        }
        return processName;
    }

    /**
     * Sends an empty request. If Data is present, IS_IM_PRIVATESERVER is set to true and mImserver
     * is parsed; otherwise the flag is set to false. IM initialization is posted in either case,
     * as long as the JSON parses. On failure, the error is only logged, so IM is never initialized
     * and getConfig keeps its earlier value.
     */
    private void getConfigIntIm(final Context context) {
        HashMap<String, Object> getconfigMap = new HashMap<>();
        OkHttpManage.getInstance().baseHttpRequest(Httpurl.url_getconfig, getconfigMap, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Logcat.w("response", Httpurl.url_getconfig
                        + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                Logcat.i("response",
                        Httpurl.url_getconfig + " " + call.request().header("traceid") + " " + json);
                JSONObject object;
                try {
                    object = new JSONObject(json);
                    if (object.has("Data")) {
                        PreferenceUtil.saveBooleanValue("IS_IM_PRIVATESERVER", true);
                        JSONObject dataObj = object.getJSONObject("Data");
                        mImserver = parseImServer(dataObj);

                    } else {
                        PreferenceUtil.saveBooleanValue("IS_IM_PRIVATESERVER", false);
                    }

                    try {
                        // Posting to the main looper makes initIM run on the main thread,
                        // whichever thread delivers the response.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    if (ysxImConfig != null)
                                        IMSdkUtil.getInstance().initIM(appContext, context, ysxImConfig.getImOflineLinePushConfig(), getConfig());

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        });
    }

    public boolean hasRawDataLicense() {
        // Queries ZoomSDK directly, with no initialization check.
        return ZoomSDK.getInstance().hasRawDataLicense();
    }
}
