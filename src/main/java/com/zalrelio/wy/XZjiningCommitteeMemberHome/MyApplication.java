/*
 * Extends the sample application with this app's own startup and a set of static session accessors
 * over SPUtils. onCreate runs the parent setup first, then handles a first-run flag and
 * initializes the meeting SDKs, crash handling, HTTP, crash reporting and distribution tools. Each
 * static getter and setter maps to one fixed key in the shared SPUtils instance, so they work only
 * after onCreate has assigned spUtils. loginOut clears the session keys, closes every tracked
 * activity and opens the login screen.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.chinamobile.ysx.YSXSdk;
import com.chinamobile.ysx.YSXSdkInitializeListener;
import com.huawei.cloudlink.openapi.HWMSdk;
import com.huawei.cloudlink.openapi.OpenSDKConfig;
import com.jalrovik.sdk.sample.XYApplication;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.net.HttpUtil;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.login.LoginActivity;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.studio.StudioInfo;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.utils.ActivityUtils;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.utils.BuglyUtils;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.utils.CrashHandler;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.utils.JsonUtil;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.utils.PgyUtils;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;

public class MyApplication  extends XYApplication {
    public static final String TAG = "YSX_init";
    //定义SP里面保存的标记的 key
    private String isTheFirstTime = "TheFirstTime";
    /**
     * Created when the class is first loaded; the no-argument Handler binds to the looper of that
     * thread.
     */
    public static Handler mainHandler = new Handler();
    public static Context context;
    public static SPUtils spUtils;

    public static void setStudioInfo(StudioInfo info){
        spUtils.put("studioinfo", JsonUtil.toJson(info));
    }

    public static void setStudioId(String studioid){
        spUtils.put("studioId", studioid);
    }

    public static String getStudioId(){
        return spUtils.getString("studioId");
    }

    /**
     * When nothing has been stored under "studioinfo" this returns a new empty StudioInfo instead
     * of null; otherwise it parses the saved JSON back into a StudioInfo.
     */
    public static StudioInfo getStudioInfo(){
        String json = spUtils.getString("studioinfo");
        if (TextUtils.isEmpty(json)) {
            return new StudioInfo();
        }else{
            return JsonUtil.parseJsonToBean(json,StudioInfo.class);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context=this;
        spUtils = SPUtils.getInstance();
        // Reads the flag stored under the key held in isTheFirstTime; the false default sends a
        // launch with empty preferences into the block below, which then stores true.
        boolean isExecute = spUtils.getBoolean(isTheFirstTime, false);
        spUtils.remove("isTheFirstTime");
        if (!isExecute) { //判断上次是否执行过这段代码，
            //不管之前有没有执行过，都把 isExecute 值，变为true，表示以后不再执行了
            spUtils.put(isTheFirstTime, true);

            // On that first run the cached MENU and PACKAGE_NAMES entries are dropped.
            spUtils.remove("MENU");
            spUtils.remove("PACKAGE_NAMES");
        }
        initHW();
        // The crash handler is initialized before it is installed as the process-wide default
        // handler for uncaught exceptions.
        CrashHandler.getInstance().init(this);
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler.getInstance());
        //        初始化post框架
        HttpUtil.init(context);
        //        初始化bug 信息统计
        BuglyUtils.init(this);
//蒲公英
        PgyUtils.initPgyerSDK(this);

        //初始化云视讯SDK
        initYSX();

    }

    private void initYSX(){
        final YSXSdk ysxSdk = YSXSdk.getInstance();
        ysxSdk.initSDK(this,
                this,
                "YOUR_YSX_APP_ID",
                "YOUR_YSX_APP_KEY",
                true,
                1,
                new YSXSdkInitializeListener() {
                    @Override
                    public void onYSXSdkInitializeResult(int result, int internalErrorCode) {
                        // A result of 0 is treated as success; any other value is logged together
                        // with the internal error code.
                        if (result != 0) {
                            Log.d(TAG,"初始化视频会议:Error: " + result + ", internalErrorCode=" + internalErrorCode);
                        }else{
                            Log.d(TAG,"云视讯初始化成功");
                        }

                    }
                });
    }

    public static void setAuthorization(String value){
        spUtils.put("Authorization", value);
    }

    public static String getAuthorization(){
        return spUtils.getString("Authorization");
    }

    public static void setToken(String token){
        spUtils.put("token", token);
    }

    public static String getToken(){
        return spUtils.getString("token");
    }

    public static void setAreaId(String value){
        spUtils.put("areaId", value);
    }

    public static String getAreaId(){
       return spUtils.getString("areaId");
    }

    public static void setUserId(String value){
        spUtils.put("userId", value);
    }

    public static String getUserId_2(){
        return spUtils.getString("userId");

    }

    public static void setMobile(String value){
        spUtils.put("mobile", value);
    }

    public static String getMobile(){
        return spUtils.getString("mobile");

    }

    private void initHW(){
        OpenSDKConfig openSDKConfig = new OpenSDKConfig(this)
                .setAppId("YOUR_HWM_APP_ID");
        HWMSdk.init(this, openSDKConfig);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
        PgyUtils.initPgyerSDK(this);
    }

    /**
     * Removes sticky EventBus events so they are not redelivered to new subscribers, then sets
     * token, Authorization, areaId, userId and studioId to null; the mobile and studioinfo keys
     * are left as they are.
     */
    public static void loginOut(){
        //退出登录
        EventBus.getDefault().removeAllStickyEvents();
        MyApplication.setToken(null);
        MyApplication.setAuthorization(null);
        MyApplication.setAreaId(null);
        MyApplication.setUserId(null);

        MyApplication.setStudioId(null);

        // Every activity tracked by ActivityUtils is closed before the login screen is started
        // from the application context.
        ActivityUtils.removeAllActivity();
        LoginActivity.start(context);
    }
}
