/*
 * Wraps the EMClient chat SDK behind a shared instance from getInstance. initIM sets the app key
 * and optional offline push, loginHuanXin and logoutIm manage the session and forward connection
 * events, and addImMessageListener routes incoming text messages. Each message is read as JSON,
 * dropped when its SendTime is judged stale, and parsed into an InviteMeeting. It is then either
 * handled here through ZoomSDK (stopping sharing, or dialing room-system devices for the current
 * meeting) or handed to the caller's ImMessageListener. initIM must run first, because it stores
 * the Context that addImMessageListener later uses for its process check.
 */
package com.chinamobile.ysx.iminterface;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.chinamobile.ysx.auther.SipDeviceInfo;
import com.chinamobile.ysx.utils.logging.Logcat;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.push.EMPushConfig;
import com.hyphenate.push.EMPushHelper;
import com.hyphenate.push.EMPushType;
import com.hyphenate.push.PushListener;
import com.hyphenate.util.EMLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import us.zoom.sdk.InMeetingService;
import us.zoom.sdk.InviteRoomSystemHelper;
import us.zoom.sdk.MeetingService;
import us.zoom.sdk.MeetingStatus;
import us.zoom.sdk.RoomSystemDevice;
import us.zoom.sdk.ZoomSDK;

public class IMSdkUtil {
    private Context context;
    /**
     * Created lazily by getInstance; because that method is synchronized, concurrent first calls
     * get one instance.
     */
    private static IMSdkUtil instance;
    /**
     * Receives the connection events that emConnectionListener forwards; loginHuanXin sets it and
     * logoutIm clears it, so events after logout go nowhere.
     */
    ImConnectionListener imConnectionListener;
    /**
     * Stored by initIM and handed to the HMS push agent the first time addImMessageListener builds
     * its message listener.
     */
    private Application appContext;

    public static synchronized IMSdkUtil getInstance() {
        if (null == instance) {
            instance = new IMSdkUtil();
        }
        return instance;
    }

    /**
     * Must run before login or listener registration. imOflineLinePushConfig must be non-null
     * because its getters are called unconditionally; imServer may be null. All four push
     * providers are configured only when both the sender id and the Mi key are non-empty, so a
     * null or empty value for either one skips them all.
     */
    public void initIM(Application appContext, Context context, IMOflineLinePushConfig imOflineLinePushConfig, IMServer imServer) {
        this.context = context;
        this.appContext = appContext;
        EMOptions options = new EMOptions();
        // 如果此处需要启动后台离线推送,就配置此内容
        if (!TextUtils.isEmpty(imOflineLinePushConfig.getSENDERID()) && !TextUtils.isEmpty(imOflineLinePushConfig.getMI_PUSH_APP_KEY())) {
            EMPushConfig.Builder builder = new EMPushConfig.Builder(context);
            builder.enableVivoPush() // 需要在AndroidManifest.xml中配置appId和appKey
                    .enableMiPush(imOflineLinePushConfig.getMI_PUSH_APPID(), imOflineLinePushConfig.getMI_PUSH_APP_KEY()) // 需要在AndroidManifest.xml中配置appId和appKey
                    .enableHWPush() // 需要在AndroidManifest.xml中配置appId
                    .enableFCM(imOflineLinePushConfig.getSENDERID()); // 需要在AndroidManifest.xml中配置Sender ID
            // The push config has to be on the options before EMClient.init below receives them.
            options.setPushConfig(builder.build());
        }

        String appkey;
        // A null server falls back to the built-in key; a non-null server with no key passes its
        // null on to setAppKey.
        if (imServer == null) {
            appkey = "IM_APP_KEY_PLACEHOLDER";
        } else {
            appkey = imServer.getAppKey();
        }
        Logcat.i("imappkey", appkey);
        options.setAppKey(appkey);
        options.setAcceptInvitationAlways(false);
        // With auto-login off, init does not bring back a session, so a session exists only after
        // loginHuanXin succeeds.
        options.setAutoLogin(false);
        EMClient.getInstance().init(context, options);
        EMClient.getInstance().setDebugMode(true);

    }

    /**
     * Registers the shared connection listener and starts an asynchronous login. The login result
     * goes to the listener parameter, while later connect and disconnect events go through the
     * imConnectionListener field that this call replaces. A null listener is allowed and only
     * silences the callbacks.
     */
    public void loginHuanXin(String imId, String imPwd, ImConnectionListener listener) {
        this.imConnectionListener = listener;
        EMClient.getInstance().addConnectionListener(emConnectionListener);
        EMClient.getInstance().login(imId, imPwd, new EMCallBack() {
            @Override
            public void onSuccess() {
                if (listener != null) {
                    listener.loginSuccess();
                }
            }

            // Progress is not forwarded; this class never calls ImConnectionListener.onProgress.
            @Override
            public void onProgress(int i, String s) {

            }

            @Override
            public void onError(int i, String s) {
                if (listener != null) {
                    listener.loginFail(i, s);
                }
            }
        });
    }


    /**
     * One instance, added on login and removed on logout. It reads the field when each event
     * arrives, so it reaches whichever listener the latest login supplied.
     */
    EMConnectionListener emConnectionListener = new EMConnectionListener() {
        @Override
        public void onConnected() {
            if (imConnectionListener != null) {
                imConnectionListener.onConnected();
            }
        }

        @Override
        public void onDisconnected(int i) {
            if (imConnectionListener != null) {
                imConnectionListener.onDisconnected(i);
            }
        }
    };

    /**
     * Built on the first addImMessageListener call and reused afterwards, so the push setup inside
     * that branch runs at most once per instance.
     */
    EMMessageListener msgListener;
    /**
     * The message listener reads this when each message arrives, so replacing it redirects later
     * messages without registering again with the SDK.
     */
    private ImMessageListener currentImMessageListener;

    /**
     * Can be called repeatedly; after the first call, each call only swaps the receiver and
     * registers the same SDK listener again.
     */
    public void addImMessageListener(ImMessageListener imMessageListener) {
        currentImMessageListener = imMessageListener;
        // 创建一个消息监听的实例
        if (msgListener == null) {
            msgListener = new EMMessageListener() {
                @Override
                public void onMessageReceived(List<EMMessage> messages) {
                    // 收到消息
                    if (messages != null && messages.size() > 0) {
                        for (int i = 0; i < messages.size(); i++) {
                            final EMMessage msg = messages.get(i);
                            if (msg != null) {
                                // Bodies are taken as text, and that text is the JSON notice
                                // itself.
                                EMTextMessageBody msgBody = (EMTextMessageBody) msg.getBody();
                                final String notifiTxt = msgBody.getMessage();
                                Logcat.i("im", "messagereceived:" + notifiTxt);
                                //普通文本消息通知
                                if (TextUtils.isEmpty(notifiTxt)) {
                                    // Empty text carries no notice and is skipped before any
                                    // parsing.
                                    continue;
                                }
                                //需要判断消息时间有效才做后续处理
                                boolean isOverTime = false;
                                // Age check with org.json. If the text is not JSON or lacks
                                // SendTime, the JSONException is caught and isOverTime stays
                                // false, so the message is not dropped here; the fastjson parse
                                // below decides.
                                try {
                                    JSONObject jsonobj = new JSONObject(notifiTxt);
                                    String sendtimeStr = jsonobj.getString("SendTime");
                                    Logcat.d("im", "received" + jsonobj.toString());
                                    long sendtime = TimeUtil.formatTime(sendtimeStr);
                                    // Stale means TimeUtil.isHuanxinImNotify rejected the parsed
                                    // send time; such messages are skipped just below.
                                    isOverTime = !TimeUtil.isHuanxinImNotify(sendtime);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                if (isOverTime) continue;
                                // A null result from unparsable text drops the message. A parsed
                                // notice with no Action key carries -1 and falls to the default
                                // branch.
                                InviteMeeting inviteMeeting = parseInviteMeetingInfo(notifiTxt);
                                if (inviteMeeting == null) {
                                    continue;
                                }
                                int action = inviteMeeting.getAction();
                                switch (action) {
                                    // Stop-share notices (action 22) are handled here and never
                                    // reach the caller's listener.
                                    case ImAction.StopParticipantShare:
                                        stopMeetingShare(inviteMeeting);
                                        break;
                                    // Device-call notices (action 3) are also handled here. The
                                    // text is parsed again for its Devices array, and each device
                                    // is dialed from the main looper.
                                    case ImAction.CallHDDevice://zoom远程设备呼入  通过im推送过来
                                        Handler mainHandler = new Handler(Looper.getMainLooper());
                                        mainHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                List<SipDeviceInfo> fSipDeviceList = parseSipInfo(notifiTxt);
                                                if (fSipDeviceList == null || fSipDeviceList.size() == 0) {
                                                    return;
                                                }
                                                for (int j = 0; j < fSipDeviceList.size(); j++) {
                                                    callDevice(fSipDeviceList.get(j));
                                                }
                                            }
                                        });
                                        break;
                                    default:
                                        // Every other action, including -1, goes to the current
                                        // receiver without being posted to the main looper, so it
                                        // runs on whatever thread delivered the message.
                                        currentImMessageListener.onMeassageReceived(inviteMeeting);
                                        break;
                                }

                            }
                        }
                    }
                }

                // Command messages, receipts, recalls and changes are ignored; only received
                // messages are routed.
                @Override
                public void onCmdMessageReceived(List<EMMessage> messages) {
                    // 收到透传消息
                }

                @Override
                public void onMessageRead(List<EMMessage> messages) {
                    // 收到已读回执
                }

                @Override
                public void onMessageDelivered(List<EMMessage> message) {
                    // 收到已送达回执
                }

                @Override
                public void onMessageRecalled(List<EMMessage> messages) {
                    // 消息被撤回
                }

                @Override
                public void onMessageChanged(EMMessage message, Object change) {
                    // 消息状态变动
                }
            };

            // Push registration runs only in the main process. isMainProcess uses the stored
            // context, so initIM must have run.
            if (isMainProcess(context)) {
                //1.设备注册
                HMSPushHelper.getInstance().initHMSAgent(appContext);
                //2.设置推送回调
                EMPushHelper.getInstance().setPushListener(new PushListener() {
                    @Override
                    public void onError(EMPushType pushType, long errorCode) {
                        //推送错误回调
                        EMLog.e("PushClient", "Push client occur a error: " + pushType + " - " + errorCode);
                    }
                });
            }
        }
        // 注册一个消息监听
        EMClient.getInstance().chatManager().removeMessageListener(msgListener);
        // Removing before adding keeps repeated calls from registering the same listener object
        // twice.
        EMClient.getInstance().chatManager().addMessageListener(msgListener);
    }

    /**
     * Finds this process among the running processes by its pid and reports whether its name
     * equals the package name, which is the name of the default process. Returns false when the
     * pid is not listed.
     */
    public boolean isMainProcess(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return context.getApplicationInfo().packageName.equals(appProcess.processName);
            }
        }
        return false;
    }

    //huanxin退出
    public void logoutIm() {
        // Cleared before logout, so any connection event raised while logging out is not
        // forwarded.
        imConnectionListener = null;
        EMClient.getInstance().removeConnectionListener(emConnectionListener);
        // The result callbacks are empty, so a logout failure is not reported to anyone.
        EMClient.getInstance().logout(true, new EMCallBack() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int i, String s) {
            }

            @Override
            public void onProgress(int i, String s) {
            }
        });
    }

    //收到结束共享通知时，停止当前会议中的共享
    private void stopMeetingShare(InviteMeeting inviteMeeting) {
        // Returns silently when any ZoomSDK precondition fails, and logs any exception instead of
        // letting it reach the message loop.
        try {
            ZoomSDK zoomSDK = ZoomSDK.getInstance();
            if (!zoomSDK.isInitialized()) {
                return;
            }
            InMeetingService inMeetingService = zoomSDK.getInMeetingService();
            if (inMeetingService == null) {
                return;
            }

            if (zoomSDK.getMeetingService() == null) {
                return;
            }
            long meetingNo = inviteMeeting.getMeetingNo();
            // Only a notice for the meeting this client is in stops sharing: MeetingNo 123 while
            // in meeting 456 does nothing. A notice without MeetingNo carries 0.
            if (meetingNo == zoomSDK.getMeetingService().getCurrentRtcMeetingNumber()) {
                // stopShareView is posted to the main looper and is not run on the message thread.
                Handler mainHandler = new Handler(Looper.getMainLooper());
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        inMeetingService.getInMeetingShareController().stopShareView();
                    }
                });
            }
        } catch (Exception e) {
            Logcat.e("IM   onError", "==" + e.toString());
        }


    }

    /**
     * Copies the notice JSON onto an InviteMeeting field by field with fastjson. Absent keys keep
     * their defaults: empty strings, false, 0 for MeetingNo and MeetingType, and -1 for Action and
     * AnswerCode. Any exception, including malformed JSON, gives null, which the caller treats as
     * a message to skip.
     */
    private InviteMeeting parseInviteMeetingInfo(String meetingNotifiTxt) {
        //解析im会议邀请通知消息
        if (TextUtils.isEmpty(meetingNotifiTxt)) return null;
        String IsMeetingEnd = "IsMeetingEnd";
        String OwnerId = "OwnerId";
        String UTCSendTime = "UTCSendTime";
        String MeetingNo = "MeetingNo";
        String Action = "Action";
        String MeetingId = "MeetingId";
        String Topic = "Topic";
        String Id = "Id";
        String StartTime = "StartTime";
        String MeetingType = "MeetingType";
        String SendTime = "SendTime";
        String UserName = "UserName";
        String HeadPath = "HeadPath";
        String DisableAudio = "DisableAudio";
        String DisableVideo = "DisableVideo";
        String AnswerCode = "AnswerCode";
        String Mobile = "Mobile";
        try {
            com.alibaba.fastjson.JSONObject jsonobj = com.alibaba.fastjson.JSONObject.parseObject(meetingNotifiTxt);
            if (jsonobj == null) return null;
            boolean isMeetingEnd = false;
            String ownerId = "";
            String utcSendTime = "";
            String startTime = "";
            long meetingNo = 0;
            String meetingId = "";
            // -1 marks a missing Action; it matches no case in the listener's switch, so such
            // notices reach the default branch.
            int action = -1;

            String topic = "";
            String id = "";
            int meetingtype = 0;
            String sendtime = "";
            String username = "";
            String headpath = "";
            boolean disableAudio = false;
            boolean disableVideo = false;
            int answerCode = -1;
            String mobile = "";
            if (jsonobj.containsKey(IsMeetingEnd)) {
                isMeetingEnd = jsonobj.getBoolean(IsMeetingEnd);
            }
            if (jsonobj.containsKey(OwnerId)) {
                ownerId = jsonobj.getString(OwnerId);
            }
            if (jsonobj.containsKey(UTCSendTime)) {
                utcSendTime = jsonobj.getString(UTCSendTime);
            }
            if (jsonobj.containsKey(MeetingNo)) {
                // getLongValue and getIntValue give 0 for a JSON null. getBoolean and getInteger
                // give null, which fails when unboxed and makes the whole parse return null.
                meetingNo = jsonobj.getLongValue(MeetingNo);
            }
            if (jsonobj.containsKey(MeetingId)) {
                meetingId = jsonobj.getString(MeetingId);
            }
            if (jsonobj.containsKey(Action)) {
                action = jsonobj.getIntValue(Action);
            }
            if (jsonobj.containsKey(Topic)) {
                topic = jsonobj.getString(Topic);
            }
            if (jsonobj.containsKey(Id)) {
                id = jsonobj.getString(Id);
            }
            if (jsonobj.containsKey(StartTime)) {
                startTime = jsonobj.getString(StartTime);
            }
            if (jsonobj.containsKey(MeetingType)) {
                meetingtype = jsonobj.getIntValue(MeetingType);
            }
            if (jsonobj.containsKey(SendTime)) {
                sendtime = jsonobj.getString(SendTime);
            }
            if (jsonobj.containsKey(UserName)) {
                username = jsonobj.getString(UserName);
            }
            if (jsonobj.containsKey(HeadPath)) {
                headpath = jsonobj.getString(HeadPath);
            }
            if (jsonobj.containsKey(DisableAudio)) {
                disableAudio = jsonobj.getBoolean(DisableAudio);
            }
            if (jsonobj.containsKey(DisableVideo)) {
                disableVideo = jsonobj.getBoolean(DisableVideo);
            }
            if (jsonobj.containsKey(AnswerCode)) {
                answerCode = jsonobj.getInteger(AnswerCode);
            }
            if (jsonobj.containsKey(Mobile)) {
                mobile = jsonobj.getString(Mobile);
            }
            InviteMeeting inviteMeeting = new InviteMeeting();
            inviteMeeting.setMeetingEnd(isMeetingEnd);
            inviteMeeting.setOwnerId(ownerId);
            inviteMeeting.setUTCSendTime(utcSendTime);
            inviteMeeting.setAction(action);
            inviteMeeting.setIds(id);
            inviteMeeting.setMeetingId(meetingId);
            inviteMeeting.setMeetingNo(meetingNo);
            inviteMeeting.setMeetingType(meetingtype);
            inviteMeeting.setStartTime(startTime);
            inviteMeeting.setTopic(topic);
            inviteMeeting.setSendTime(sendtime);
            inviteMeeting.setUserName(username);
            inviteMeeting.setHeadPath(headpath);
            inviteMeeting.setDisableAudio(disableAudio);
            inviteMeeting.setDisableVideo(disableVideo);
            inviteMeeting.setAnswerCode(answerCode);
            inviteMeeting.setMobile(mobile);
            return inviteMeeting;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reads the Devices array of a device-call notice with org.json. MeetingNo and SendTime are
     * copied onto every device; a missing DeviceName or IP gives an empty string, and a missing
     * DeviceType gives 0. With no Devices key the list is empty. An element that is not an object,
     * or any other parse error, makes the result null. Either way the caller dials nothing.
     */
    private List<SipDeviceInfo> parseSipInfo(String meetingNotifiTxt) {
        //解析im推送的待呼叫设备信息
        if (TextUtils.isEmpty(meetingNotifiTxt)) return null;
        try {
            JSONObject jsonobj = new JSONObject(meetingNotifiTxt);
            List<SipDeviceInfo> sipDeviceInfoList = new ArrayList<>();
            String sendTime = "";
            String IP = "IP";
            long meetingNo = 0;
            if (jsonobj.has("MeetingNo")) {
                meetingNo = jsonobj.getLong("MeetingNo");
            }
            if (jsonobj.has("SendTime")) {
                sendTime = jsonobj.getString("SendTime");
            }
            if (jsonobj.has("Devices")) {
                JSONArray devices = jsonobj.getJSONArray("Devices");
                if (devices != null) {
                    for (int i = 0; i < devices.length(); i++) {
                        JSONObject deviceObj = devices.getJSONObject(i);
                        int devicetype = 0;
                        String deviceName = "";
                        if (deviceObj != null) {
                            if (deviceObj.has("DeviceName")) {
                                deviceName = deviceObj.getString("DeviceName");
                            }
                            if (deviceObj.has("DeviceType")) {
                                devicetype = deviceObj.getInt("DeviceType");
                            }
                            String ip = "";
                            if (deviceObj.has(IP)) {
                                ip = deviceObj.getString(IP);
                            }
                            // DeviceName is kept here, but callDevice passes on only the IP and
                            // the type.
                            SipDeviceInfo sipdeviceInfo = new SipDeviceInfo();
                            sipdeviceInfo.setMeetingNo(meetingNo);
                            sipdeviceInfo.setSendTime(sendTime);
                            sipdeviceInfo.setDeviceType(devicetype);
                            sipdeviceInfo.setIp(ip);
                            sipdeviceInfo.setDeviceName(deviceName);
                            sipDeviceInfoList.add(sipdeviceInfo);
                        }
                    }
                }
            }

            return sipDeviceInfoList;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Dials one device only while this client is in the meeting the notice names. A device for
     * meeting 123 is called when the status is INMEETING and the current number is 123; otherwise
     * it is dropped without any notice.
     */
    private void callDevice(SipDeviceInfo sipDeviceInfo) {
        if (sipDeviceInfo == null) return;
        final ZoomSDK zoomSDK = ZoomSDK.getInstance();

        if (!zoomSDK.isInitialized()) {
            return;
        }

        MeetingService meetingService = zoomSDK.getMeetingService();
        if (meetingService == null) {
            return;
        }
        MeetingStatus meetStatus = meetingService.getMeetingStatus();
        long meetId = meetingService.getCurrentRtcMeetingNumber();
        if (meetStatus == MeetingStatus.MEETING_STATUS_INMEETING && meetId == sipDeviceInfo.getMeetingNo()) {
            InviteRoomSystemHelper mZmInviteRoomSystemHelper = meetingService.getInviteRoomSystemHelper();
            String ip = sipDeviceInfo.getIp();
            int deviceType = sipDeviceInfo.getDeviceType();
            RoomSystemDevice roomSystemDevice = new RoomSystemDevice();
            roomSystemDevice.setIp(ip);
            roomSystemDevice.setDeviceType(deviceType);
            mZmInviteRoomSystemHelper.callOutRoomSystem(roomSystemDevice);
        }
    }
}
