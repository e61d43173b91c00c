/*
 * Wraps the Zoom meeting SDK for the YSX client. The start, join and instant-meeting entry points
 * check the meeting state, a one-second repeat-call guard and the current user, then check
 * remaining trial time before calling the SDK, and report results through the YSXMessageListener
 * kept in a field. SDK status callbacks arrive in onMeetingStatusChanged, which notifies the
 * backend, starts the trial countdown and passes the status on to registered
 * YSXMeetingServiceListeners. Participant events are collected into a per-user status map and,
 * after one quiet second, posted to the backend in batches of 200 by the participant with the
 * lowest or highest id. The other methods are thin HTTP wrappers for scheduling, listing and
 * webinar calls, or delegate straight to the SDK's MeetingService.
 */
package com.chinamobile.ysx;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.chinamobile.ysx.auther.bean.YSXUser;
import com.chinamobile.ysx.bean.InmeetingLimit;
import com.chinamobile.ysx.bean.Result;
import com.chinamobile.ysx.bean.ScheduledMeetingInfo;
import com.chinamobile.ysx.bean.WebinarMeetingInfo;
import com.chinamobile.ysx.bean.YSXMeetingInfo;
import com.chinamobile.ysx.bean.YSXMeetingInfoSimple;
import com.chinamobile.ysx.bean.YSXMeetingList;
import com.chinamobile.ysx.bean.request.RequestSendWebniarInvite;
import com.chinamobile.ysx.bean.request.RequestUpdateWebniarBean;
import com.chinamobile.ysx.bean.request.RequestWebinarBean;
import com.chinamobile.ysx.http.Httpurl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import com.chinamobile.ysx.responselistener.ResponseListenerCommon;
import com.chinamobile.ysx.utils.AppUtil;
import com.chinamobile.ysx.utils.OkHttpManage;
import com.chinamobile.ysx.utils.ThreadPoolManager;
import com.chinamobile.ysx.utils.logging.Logcat;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import us.zoom.androidlib.util.IListener;
import us.zoom.androidlib.util.ListenerList;
import us.zoom.sdk.DialOutStatusListener;
import us.zoom.sdk.InMeetingService;
import us.zoom.sdk.InMeetingShareController;
import us.zoom.sdk.InMeetingUserInfo;
import us.zoom.sdk.InstantMeetingOptions;
import us.zoom.sdk.JoinMeetingOptions;
import us.zoom.sdk.MeetingService;
import us.zoom.sdk.MeetingServiceListener;
import us.zoom.sdk.MeetingStatus;
import us.zoom.sdk.StartMeetingOptions;
import us.zoom.sdk.StartMeetingParams4APIUser;
import us.zoom.sdk.StartMeetingParams4NormalUser;
import us.zoom.sdk.StartMeetingParamsWithoutLogin;
import us.zoom.sdk.ZoomSDK;

/**
 * Acts both as the public YSXMeetingService and as the SDK's meeting-status and dial-out listener.
 * Most state lives in instance fields that the entry methods set and later asynchronous callbacks
 * read, so the order in which they are written matters.
 */
public class YSXMeetingServiceImpl implements YSXMeetingService, MeetingServiceListener, DialOutStatusListener{
    private static final String TAG = YSXMeetingServiceImpl.class.getName();

    /**
     * Holds the app's YSXMeetingServiceListeners. callBackMeetingStatus reads this list and casts
     * each entry back to YSXMeetingServiceListener.
     */
    ListenerList  ysxMeetingServiceListener = new ListenerList();
    /**
     * Only one dial-out listener is kept. onDialOutStatusChanged forwards to it without a null
     * check, so it must be set before the SDK reports dial-out status.
     */
    YSXDialOutStatusListener ysxDialOutStatusListener;
    /**
     * Set by each start or join call before any asynchronous work begins. checkIsTrail,
     * commonJoinMeeting and the countdown report their result codes to whichever listener was
     * stored last.
     */
    YSXMessageListener ysxMessageListener;
    YSXSdk mYsxSDK;
    /**
     * Values stored in meetingTy. onMeetingStatusChanged compares against them to decide whether
     * to create an instant-meeting record or to notify directly, and whether to post an invite
     * answer.
     */
    private  final  String INSTANCEMEETING = "instance";
    private  final  String STARTMEETING = "start";
    private  final  String JOINMEETING = "join";
    /**
     * Static and set only when the SDK reports that the user is in the meeting. The join and leave
     * handlers ignore events while it is empty, and reports send "" in its place when it is null.
     */
    public static  String MeetingUUID;
    /**
     * Lazily created and reused for every status notification. Each call overwrites all seven
     * keys, so no value carries over from the previous request.
     */
    private HashMap<String,Object> notifyMap ;
    private HashMap<String,Object> postInviteMap ;
    private HashMap<String,Object> creatInstanceMap ;
    /**
     * Bridge number as a decimal string. It is parsed with Long.parseLong in every backend
     * request, so it must be numeric once a meeting has been entered.
     */
    String meetingNo;
    String meetingId;

    /**
     * Static SDK user id of the local participant, captured on entering a meeting and sent as
     * ZMUserId.
     */
    public static  long myInmeetingUserId = 0L;
    /**
     * One of INSTANCEMEETING, STARTMEETING or JOINMEETING. onMeetingStatusChanged calls equals on
     * it, so a start or join method must have run before the SDK reports in-meeting.
     */
    String meetingTy;
    /**
     * Repeat-call guard. Any start or join that gets past the status check sets it, and the
     * one-second timer below clears it. Calls arriving in between return 105, even if the earlier
     * call failed validation afterwards.
     */
    private  boolean multiCallFlag = false;

    /**
     * Created with the constructing thread's Looper, so the service must be built on a thread that
     * has one.
     */
    Handler handler = new Handler();
    /**
     * Time at which the SDK last reported in-meeting. The instant-meeting trial check subtracts it
     * from the moment a second participant joins.
     */
    public static  long trailInstantMeetingStartMillis;

    /**
     * One-shot one-second timer whose only job is to clear multiCallFlag. start() is called again
     * on each accepted call, which restarts the window.
     */
    CountDownTimer countDownTimerMultiCall = new CountDownTimer(1000L,1000L) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            multiCallFlag = false;
        }
    };

    /**
     * Time at which a second participant joined an instant meeting during a trial. It is the later
     * point of the elapsed-time calculation.
     */
    public static  long  trailOnmeetinguserjopinMillis;
    /**
     * Lets the five-minute warning in countdown fire only once per timer. countdown resets it to
     * true.
     */
    private  boolean isFirstShow = true;

    /**
     * Trial-time timer. countdown replaces it, and a DISCONNECTING status cancels it.
     */
    CountDownTimer countDownTimer ;

    String topic;
    String Agenda;
    String participants;
    int meetingType;
    /**
     * Debounce timer for participant reports. sendMeetingUserStatus restarts it on every event, so
     * reportAllData runs one second after the last event. For example, events at 0, 0.4 and 0.9 s
     * produce one report at about 1.9 s.
     */
    private CountDownTimer collectReportCountDownTimer = new CountDownTimer(1000,100) {
        @Override
        public void onTick(long millisUntilFinished) {
        }
        @Override
        public void onFinish() {
            reportAllData();
        }
    };
    /**
     * Latest status record per participant, keyed by SDK user id, so repeated events for one user
     * replace the earlier entry. It is written and cleared under the class lock.
     */
    private HashMap<Long,String> userStatusMap = new HashMap<>();
    private HashMap<Long,JSONObject> deWeightMap = new HashMap<>();
    private JSONObject userJsonsObj = new JSONObject();
    private JSONArray userJsons = new JSONArray();
    /**
     * Snapshot of userStatusMap taken by reportAllData. The batch tasks index into it after the
     * map has been cleared.
     */
    List<String> userStatusList;
    /**
     * Id of the user last seen starting a share. It is reused when a share stops (callback id -1)
     * and in the share bit of the status record.
     */
    private long shareUserId ;
    private static int collectUserState = 0;
    private volatile boolean hasStart = false;
    //上报数据超过批次重新分批
    private int batchReportSize = 200;

    /**
     * Working copies of the SDK user list, sorted ascending in isMinId and descending in isMaxId.
     */
    private List<Long> userListMinIds;
    private List<Long> userListMaxIds;

    /**
     * Registers listeners on the in-meeting service and its share controller at once, but
     * registers itself as a MeetingServiceListener only if the SDK is already initialized. Built
     * before initialization, it never receives status callbacks.
     */
    public YSXMeetingServiceImpl(final YSXSdk ysxSdk){
        super();
        mYsxSDK = ysxSdk;
        InMeetingService inmeetingservice = ZoomSDK.getInstance().getInMeetingService();
        inmeetingservice.addListener(new AbsInmeetingServiceListener(){
            @Override
            public void onMeetingUserJoin(List<Long> list) {
                // Join and leave events are reported only after MeetingUUID has been set by
                // entering a meeting. The video, audio and host events below have no such guard.
                if(TextUtils.isEmpty(MeetingUUID)) return;
                for (Long userId: list ) {
                    sendMeetingUserStatus(ParticipantEventType.Join, userId);
                }
            }

            @Override
            public void onMeetingUserLeave(List<Long> list) {
                if(TextUtils.isEmpty(MeetingUUID)) return;
                for (Long userId: list ){
                    sendMeetingUserStatus(ParticipantEventType.Leave, userId);
                }
            }

            @Override
            public void onUserVideoStatusChanged(long userId) {
                sendMeetingUserStatus(ParticipantEventType.Video, userId);
            }

            @Override
            public void onUserAudioStatusChanged(long userId) {
                sendMeetingUserStatus(ParticipantEventType.Audio, userId);
            }
            @Override
            public void onMeetingHostChanged(long userId) {
                sendMeetingUserStatus(ParticipantEventType.Host, userId);
            }

        });
        inmeetingservice.getInMeetingShareController().addListener(new InMeetingShareController.InMeetingShareListener() {

            @Override
            public void onShareActiveUser(long userId) {
                // The SDK passes -1 when sharing stops. The stop is then reported under the last
                // known sharer's id, which is kept rather than cleared.
                if(userId == -1L){
                    sendMeetingUserStatus(ParticipantEventType.Share,shareUserId);
                }else{
                    shareUserId = userId;
                    sendMeetingUserStatus(ParticipantEventType.Share, userId);
                }
            }

            @Override
            public void onShareUserReceivingStatus(long userId) {

            }
        });
        // getMeetingService returns null before the SDK is initialized. In that case this listener
        // is never added.
        MeetingService meetingService = getMeetingService();
        if(meetingService != null){
            meetingService.addListener(this);
        }
    }



    /**
     * Returns null until ZoomSDK is initialized. Every delegate below checks for that and falls
     * back to a default ("", 0, null or false) or does nothing.
     */
    private MeetingService getMeetingService() {
        ZoomSDK zmSDK = ZoomSDK.getInstance();
        MeetingService meetingService = null;
        if(zmSDK.isInitialized()){
            meetingService = zmSDK.getMeetingService();
        }
        return meetingService;
    }

    /**
     * Maps the YSX start options onto the SDK's. Null options give the SDK defaults.
     */
    private StartMeetingOptions getStartMeetingOpts(YSXStartMeetingOptions options) {
        StartMeetingOptions opts = new StartMeetingOptions();
        if(options != null) {

            // Driving mode is always turned off, dial-in and dial-out are always allowed, and
            // every other field is copied from the caller's options.
            opts.no_driving_mode = true;
            opts.no_invite = options.no_invite;
            opts.no_meeting_end_message = options.no_meeting_end_message;
            opts.no_meeting_error_message = options.no_meeting_error_message;
            opts.no_titlebar = options.no_titlebar;
            opts.no_bottom_toolbar = options.no_bottom_toolbar;
            opts.no_dial_in_via_phone = false;
            opts.no_dial_out_to_phone = false;
            opts.no_disconnect_audio = options.no_disconnect_audio;
            opts.no_share = options.no_share;
            opts.no_video = options.no_video;
            opts.invite_options = options.invite_options;
            opts.meeting_views_options = options.meeting_views_options;
            opts.participant_id = options.participant_id;
            opts.custom_meeting_id = options.custom_meeting_id;
            opts.no_audio = options.no_audio;
        }
        return opts;
    }

    /**
     * Copies only the meeting number and vanity id. It is chosen in startMeetingWithParams only
     * when params is exactly YSXStartMeetingParams and not a subclass.
     */
    private StartMeetingParams4NormalUser getStartMeetingParamsNormalUser(YSXStartMeetingParams params) {

        StartMeetingParams4NormalUser startMeetingParams = new StartMeetingParams4NormalUser();
        startMeetingParams.meetingNo                    = params.meetingNo;
        startMeetingParams.vanityID = params.vanityID;

        return startMeetingParams;
    }

    /**
     * Returns null unless params is a YSXStartMeetingParams4APIUser. startMeetingWithParams calls
     * it only after that instanceof check.
     */
    private StartMeetingParams4APIUser getStartMeetingParams4APIUser(YSXStartMeetingParams params) {
        if( params instanceof  YSXStartMeetingParams4APIUser) {

            StartMeetingParams4APIUser startMeetingParams4APIUser = new StartMeetingParams4APIUser();

            startMeetingParams4APIUser.meetingNo = params.meetingNo;
            startMeetingParams4APIUser.vanityID = params.vanityID;

            startMeetingParams4APIUser.displayName = ((YSXStartMeetingParams4APIUser)params).displayName;
            startMeetingParams4APIUser.userId = ((YSXStartMeetingParams4APIUser)params).userId;
            startMeetingParams4APIUser.zoomToken = ((YSXStartMeetingParams4APIUser)params).zoomToken;

            return startMeetingParams4APIUser;
        }
        return null;
    }

    /**
     * Copies the five login fields that exist only on YSXStartMeetingParamsWithoutLogin, and
     * returns null for any other params type.
     */
    private StartMeetingParamsWithoutLogin getStartMeetingParamsWithoutLogin(YSXStartMeetingParams params) {

        if( params instanceof  YSXStartMeetingParamsWithoutLogin) {

            StartMeetingParamsWithoutLogin startMeetingParamsWithoutLogin = new StartMeetingParamsWithoutLogin();

            startMeetingParamsWithoutLogin.meetingNo = params.meetingNo;
            startMeetingParamsWithoutLogin.vanityID = params.vanityID;


            startMeetingParamsWithoutLogin.displayName = ((YSXStartMeetingParamsWithoutLogin)params).displayName;
            startMeetingParamsWithoutLogin.userId = ((YSXStartMeetingParamsWithoutLogin)params).userId;
            startMeetingParamsWithoutLogin.userType = ((YSXStartMeetingParamsWithoutLogin)params).userType;
            startMeetingParamsWithoutLogin.zoomAccessToken = ((YSXStartMeetingParamsWithoutLogin)params).zoomAccessToken;
            startMeetingParamsWithoutLogin.zoomToken = ((YSXStartMeetingParamsWithoutLogin)params).zoomToken;



            return startMeetingParamsWithoutLogin;
        }
        return null;
    }

    /**
     * Unlike the start and join variants, copies the driving-mode and dial-in/out flags as given
     * and has no no_audio field.
     */
    final InstantMeetingOptions getInstantMeetingOpts(YSXInstantMeetingOptions options){
        InstantMeetingOptions opts = new InstantMeetingOptions();
        if(options != null) {
            opts.no_driving_mode = options.no_driving_mode;
            opts.no_invite = options.no_invite;
            opts.no_meeting_end_message = options.no_meeting_end_message;
            opts.no_meeting_error_message = options.no_meeting_error_message;
            opts.no_titlebar = options.no_titlebar;
            opts.no_bottom_toolbar = options.no_bottom_toolbar;
            opts.no_dial_in_via_phone = options.no_dial_in_via_phone;
            opts.no_dial_out_to_phone = options.no_dial_out_to_phone;
            opts.no_disconnect_audio = options.no_disconnect_audio;
            opts.no_share = options.no_share;
            opts.no_video = options.no_video;
            opts.invite_options = options.invite_options;
            opts.meeting_views_options = options.meeting_views_options;
            opts.participant_id = options.participant_id;
            opts.custom_meeting_id = options.custom_meeting_id;
        }

        return opts;
    }

    /**
     * Same mapping as for start options, except that driving mode is copied and webinar_token is
     * passed through. Dial-in and dial-out are always allowed.
     */
    private JoinMeetingOptions getJoinMeetingOptions(YSXJoinMeetingOptions options) {

        JoinMeetingOptions opts = new JoinMeetingOptions();
        if(options != null) {
            opts.no_driving_mode = options.no_driving_mode;
            opts.no_invite = options.no_invite;
            opts.no_meeting_end_message = options.no_meeting_end_message;
            opts.no_meeting_error_message = options.no_meeting_error_message;
            opts.no_titlebar = options.no_titlebar;
            opts.no_bottom_toolbar = options.no_bottom_toolbar;
            opts.no_dial_in_via_phone = false;
            opts.no_dial_out_to_phone = false;
            opts.no_disconnect_audio = options.no_disconnect_audio;
            opts.no_share = options.no_share;
            opts.no_video = options.no_video;
            opts.invite_options = options.invite_options;
            opts.meeting_views_options = options.meeting_views_options;
            opts.participant_id = options.participant_id;
            opts.custom_meeting_id = options.custom_meeting_id;
            opts.no_audio = options.no_audio;
            opts.webinar_token = options.webinar_token;
        }

        return opts;
    }

    

    @Override
    public void addListener(YSXMeetingServiceListener listener) {
        ysxMeetingServiceListener.add(listener);
    }

    @Override
    public void removeListener(YSXMeetingServiceListener listener) {
        ysxMeetingServiceListener.remove(listener);
    }

    /**
     * Stores the listener and registers this object with the SDK, which then forwards status
     * through onDialOutStatusChanged. Nothing is registered before SDK initialization.
     */
    @Override
    public void addDialOutListener(YSXDialOutStatusListener listener) {
        ysxDialOutStatusListener = listener;
        MeetingService meetingService = getMeetingService();
        if(meetingService != null){
            meetingService.addDialOutListener(this);
        }
    }

    /**
     * Stores the given listener and unregisters this object from the SDK's dial-out callbacks.
     */
    @Override
    public void removeDialOutListener(YSXDialOutStatusListener listener) {
        ysxDialOutStatusListener = listener;
        MeetingService meetingService = getMeetingService();
        if(meetingService != null){
            meetingService.removeDialOutListener(this);
        }
    }

    /**
     * Returns a code at once and reports the SDK's own result later through ysxMessageListener.
     * 100 means the request was handed on; 101, 102, 103 and 107 mean invalid status, empty
     * meeting id, empty meeting number and no logged-in user.
     */
    @Override
    public int startMeeting(Context context, String meetingId, int userType, int meetingType, String meetingNo, String displayName, YSXStartMeetingOptions opts, YSXMessageListener ysxMessageListener) {


        // An uninitialized SDK makes getMeetingStatus return null. null is not IDLE, so that case
        // also returns 101.
        if (getMeetingStatus() != YSXMeetingStatus.MEETING_STATUS_IDLE) {
            ysxMessageListener.onCallBack(101,"invalid meetingstatus");
            return 101;
        }

        if (multiCallFlag){
            return 105;
        }

        // The guard is armed before the argument checks, so a call rejected with 102 or 103 still
        // blocks another attempt for one second.
        countDownTimerMultiCall.start();
        multiCallFlag = true;

        // These fields must be set before checkIsTrail, because its failure paths and the later
        // onMeetingStatusChanged callback read them.
        this.ysxMessageListener = ysxMessageListener;
        this.meetingId = meetingId;
        this.meetingNo = meetingNo;
        this.meetingType = meetingType;
        this.meetingTy = STARTMEETING;

        if (TextUtils.isEmpty(meetingId)) {
            Logcat.i("action","meetingid  is empty");
            Toast.makeText(context,context.getResources().getString(R.string.needmeetingid),Toast.LENGTH_SHORT).show();
            return  102;
        }

        if (TextUtils.isEmpty(meetingNo)) {
            Logcat.i("action","startmeeting meetingNo  is empty");

            Toast.makeText(context,context.getResources().getString(R.string.needmeetingnum),Toast.LENGTH_SHORT).show();
            return  103;
        }


        YSXUser ysxUser = AppUtil.getInstance().getYSXUser();
        if (null == ysxUser) {
            Toast.makeText(context,context.getResources().getString(R.string.user_not_login),Toast.LENGTH_SHORT).show();
            return  107;
        }

        // For non-trial users onNext runs on the calling thread before this method returns. For
        // trial users it runs from the time-left query's callback.
        checkIsTrail(ysxUser, context, new Checkistrailcallback() {
            @Override
            public void onNext() {
                MeetingService meetingService = getMeetingService();
                if (meetingService != null) {
                    // The user id and token are read again from AppUtil inside the callback, not
                    // taken from the ysxUser checked above.
                    int rec = meetingService.startMeeting(context, AppUtil.getInstance().getYSXUser().getUserId(), AppUtil.getInstance().getYSXUser().getToken(), userType, String.valueOf(meetingNo), displayName, getStartMeetingOpts(opts));
                    ysxMessageListener.onCallBack(rec,"");
                }
            }
        });
        // 100 only means the request was handed on. The real SDK result reaches
        // ysxMessageListener, and a trial-time rejection reaches it as 601 or 602.
        return 100;
    }

    /**
     * Same checks and codes as startMeeting, but the SDK call is chosen by the concrete params
     * type and always runs on the UI thread. That requires context to be an Activity, since it is
     * cast.
     */
    @Override
    public int startMeetingWithParams(Context context,String meetingId, int meetingType,String meetingNo,YSXStartMeetingParams params, YSXStartMeetingOptions options, YSXMessageListener ysxMessageListener) {

        if (getMeetingStatus() != YSXMeetingStatus.MEETING_STATUS_IDLE) {
            ysxMessageListener.onCallBack(101,"invalid meetingstatus");
            return 101;
        }

        if (multiCallFlag){
            return 105;
        }

        // Here the guard is also armed before validation, and the fields are stored only after the
        // two emptiness checks pass.
        countDownTimerMultiCall.start();
        multiCallFlag = true;

        if (TextUtils.isEmpty(meetingId)) {
            Toast.makeText(context,context.getResources().getString(R.string.needmeetingid),Toast.LENGTH_SHORT).show();
            return  102;
        }

        if (TextUtils.isEmpty(meetingNo)) {
            Toast.makeText(context,context.getResources().getString(R.string.needmeetingnum),Toast.LENGTH_SHORT).show();
            return  103;
        }


        this.ysxMessageListener = ysxMessageListener;
        this.meetingId = meetingId;
        this.meetingNo = meetingNo;
        this.meetingType = meetingType;
        this.meetingTy = STARTMEETING;

        YSXUser ysxUser = AppUtil.getInstance().getYSXUser();
        if (null == ysxUser) {
            Toast.makeText(context,context.getResources().getString(R.string.user_not_login),Toast.LENGTH_SHORT).show();
            return  107;
        }

        // The trial check runs before the SDK call. A trial user with 60 seconds or less left gets
        // 601 and the meeting is not started.
        checkIsTrail(ysxUser, context, new Checkistrailcallback() {
            @Override
            public void onNext() {
                MeetingService meetingService = getMeetingService();
                if (meetingService != null) {
                    ((Activity)context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Stays -1 if params is null or a subclass other than the two handled
                            // below, and -1 is then reported to the listener.
                            int rec = -1;
                            // Exact class comparison, so the subclasses below are not also started
                            // as a normal user.
                            if( params != null && params.getClass() == YSXStartMeetingParams.class){
                                rec = meetingService.startMeetingWithParams(context,getStartMeetingParamsNormalUser(params),getStartMeetingOpts(options));
                            }

                            if (params instanceof  YSXStartMeetingParamsWithoutLogin) {
                                rec = meetingService.startMeetingWithParams(context, getStartMeetingParamsWithoutLogin(params), getStartMeetingOpts(options));
                            }

                            if( params instanceof  YSXStartMeetingParams4APIUser){
                                rec = meetingService.startMeetingWithParams(context,getStartMeetingParams4APIUser(params),getStartMeetingOpts(options));
                            }

                            ysxMessageListener.onCallBack(rec,"");
                        }
                    });

                }
            }
        });


        return 100;
    }

    /**
     * Needs only a non-empty topic (104 otherwise). Agenda and participants are kept in fields and
     * sent to the backend by createInstanceMeeting once the SDK reports in-meeting.
     */
    @Override
    public int startInstantMeeting(Context context, String topic, String Agenda, String participant, YSXInstantMeetingOptions opts, YSXMessageListener messageListener) {


        if (getMeetingStatus() != YSXMeetingStatus.MEETING_STATUS_IDLE) {
            messageListener.onCallBack(101,"invalid meetingstatus");
            return 101;
        }

        if (multiCallFlag){
            return 105;
        }
        countDownTimerMultiCall.start();
        multiCallFlag = true;
        // The topic check follows the guard, so an empty topic also blocks retries for one second.
        if (TextUtils.isEmpty(topic)) {
            Toast.makeText(context,context.getResources().getString(R.string.pleaseinputtopic),Toast.LENGTH_SHORT).show();
            return  104;
        }

        // meetingTy is set to INSTANCEMEETING, so onMeetingStatusChanged will read the number and
        // id from the SDK instead of from these fields.
        ysxMessageListener = messageListener;
        this.topic = topic;
        this.Agenda = Agenda;
        this.participants = participant;
        meetingTy = INSTANCEMEETING;

        YSXUser ysxUser = AppUtil.getInstance().getYSXUser();
        if (null == ysxUser) {
            Toast.makeText(context,context.getResources().getString(R.string.user_not_login),Toast.LENGTH_SHORT).show();
            return  107;
        }

        // The lambda works because Checkistrailcallback has a single method.
        checkIsTrail(ysxUser,context,()->{
        MeetingService meetingService = getMeetingService();
        // A one-element array lets the inner Runnable assign the SDK result to a captured local.
        int[] rec = {0};
        if(meetingService != null){
            ((Activity)context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    rec[0] = meetingService.startInstantMeeting(context,getInstantMeetingOpts(opts));
                    ysxMessageListener.onCallBack(rec[0],"");
                }
            });}
        });
        return 100;
    }

    /**
     * Builds join params from the loose arguments and delegates. The status and repeat-call checks
     * run again in joinMeetingWithParams, which is where the guard is armed.
     */
    @Override
    public int joinMeeting(Context context, String meetingId, String meetingNo, int meetingType, String displayName, String password, YSXJoinMeetingOptions opts, YSXMessageListener ysxMessageListener) {

        if (getMeetingStatus() != YSXMeetingStatus.MEETING_STATUS_IDLE) {
            ysxMessageListener.onCallBack(101,"invalid meetingstatus");
            return 101;
        }

        if (multiCallFlag){
            return 105;
        }
        // joinMeetingWithParams sets the multi-call flag.
        YSXJoinMeetingParams params = new YSXJoinMeetingParams();
        params.meetingNo = meetingNo;
        params.displayName = displayName;
        params.password = password;

        return joinMeetingWithParams(context,meetingId,meetingType,params,opts,ysxMessageListener);
    }

    /**
     * Type 1 joins may arrive without a bridge number. In that case the number is looked up by
     * meeting id before joining. Other types need the number up front, or return 103.
     */
    @Override
    public int joinMeetingWithParams(final Context context, String meetingId, int meetingType, final YSXJoinMeetingParams params, YSXJoinMeetingOptions options, YSXMessageListener ysxMessageListener) {

            if (getMeetingStatus() != YSXMeetingStatus.MEETING_STATUS_IDLE) {
                ysxMessageListener.onCallBack(101,"invalid meetingstatus");
                return 101;
            }

        if (multiCallFlag){
            return 105;
        }
            countDownTimerMultiCall.start();
            multiCallFlag = true;

        this.ysxMessageListener = ysxMessageListener;
        this.meetingId = meetingId;
        this.meetingNo = params.meetingNo;
        this.meetingType = meetingType;
        this.meetingTy = JOINMEETING;
        // After entering, onMeetingStatusChanged posts an invite answer for this type (JOINMEETING
        // with meetingType 1).
        if(meetingType == 1) {
            // The meeting id is sent under the "MeetingNo" key to fetch the bridge number and the
            // canonical meeting id.
            if(TextUtils.isEmpty(params.meetingNo)){
                HashMap<String,Object> getJoinmeetingNo = new HashMap<>();
                getJoinmeetingNo.put("MeetingNo",meetingId);
                getJoinmeetingNo.put("Token", AppUtil.getInstance().getYSXUser().getToken());
                // Network failure reports 500 with the exception message. The response is parsed
                // on the UI thread, which needs context to be an Activity.
                OkHttpManage.getInstance().baseHttpRequest(Httpurl.url_getJoinMeetingInfo, getJoinmeetingNo, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        ysxMessageListener.onCallBack(500, e.getMessage());
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        //返回一个JSON对象
                        final String body = response.body().string();
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    JSONObject jobj = new JSONObject(body);
                                    // A non-zero Code is reported to the listener with the
                                    // server's message, and nothing is joined.
                                    if(jobj.optInt("Code") != 0){
                                        ysxMessageListener.onCallBack(jobj.getInt("Code"),jobj.getString("Message"));
                                        return;
                                    }
                                    JSONObject jobjData = jobj.getJSONObject("Data");
                                    // Assigns the meetingNo field, since this method has no local
                                    // of that name, so later status notifications use the
                                    // looked-up number. The string is never empty here because it
                                    // comes from a long.
                                    meetingNo = ""+jobjData.getLong("MeetingBridgeNo");
                                    YSXMeetingServiceImpl.this.meetingId = jobjData.getString("MeetingId");

                                    // A bridge number of 0 stops the join. Code was 0 to get here,
                                    // so the listener receives 0 with the server's message.
                                    if(TextUtils.isEmpty(meetingNo) || "0".equals(meetingNo)){
                                        ysxMessageListener.onCallBack(jobj.getInt("Code"),jobj.getString("Message"));
                                    }else{
                                        params.meetingNo = meetingNo;
                                        commonJoinMeeting(YSXMeetingServiceImpl.this.meetingId,meetingNo,context,params,options);
                                    }
                                    // A malformed body or missing field is caught below and only
                                    // printed. The caller receives no callback in that case.
                                    Logcat.i("response", Httpurl.url_getJoinMeetingInfo + " " + call.request().header("traceid") + " " + jobj);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
               }
            });
            }else {
                // Type 1 with a bridge number given joins directly, with the meeting id as passed.
                commonJoinMeeting(meetingId,params.meetingNo,context,params,options);
            }

        } else {
            // Reached only for meetingType other than 1, where the bridge number is required.
            if (TextUtils.isEmpty(params.meetingNo)) {
                Toast.makeText(context,context.getResources().getString(R.string.needmeetingnum),Toast.LENGTH_SHORT).show();
                return  103;
            }
            commonJoinMeeting(meetingId,params.meetingNo,context,params,options);
        }
        return 100;
    }

    /**
     * Shared last step for joins. It needs a meeting id, an optional participant-limit check, then
     * the trial-time check, then the SDK join on the UI thread.
     */
    private void commonJoinMeeting(final String meetingId,final String meetingNo, final Context context, final YSXJoinMeetingParams params, final YSXJoinMeetingOptions options) {
        final YSXSdk ysxSdk = YSXSdk.getInstance();
        // The caller has already been given 100, so an empty id here shows only as a toast and no
        // listener code is sent.
        if(TextUtils.isEmpty(meetingId)){
            Toast.makeText(context,context.getResources().getString(R.string.needmeetingid),Toast.LENGTH_SHORT).show();
            return;
        }
        // Built up front because both the limit-check path and the direct path end in checkIsTrail
        // with this callback.
        Checkistrailcallback checkistrailcallback = new Checkistrailcallback() {
            @Override
            public void onNext() {
                ((Activity)context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MeetingService meetingService = getMeetingService();
                        if (meetingService != null) {
                            int rec = meetingService.joinMeetingWithParams(context, params, getJoinMeetingOptions(options));
                            ysxMessageListener.onCallBack(rec,"");
                        }
                    }
                });
            }
        };
        // Same as the id check: a missing user shows only a toast, with no listener callback.
        final YSXUser ysxUser = AppUtil.getInstance().getYSXUser();
        if(null == ysxUser){
            Toast.makeText(context,context.getResources().getString(R.string.user_not_login),Toast.LENGTH_SHORT).show();
            return;
        }

        // When the SDK is set to limit participants, the backend is asked whether the meeting is
        // full before the trial check runs.
        if(ysxSdk.isLimitNumber()){
            HashMap<String,Object> checklimnitMap = new HashMap<>();
            checklimnitMap.put("Id",meetingId);
            checklimnitMap.put("token",ysxSdk.getYSXuser().getToken());
            OkHttpManage.getInstance().baseHttpRequest(Httpurl.url_check_is_limit, checklimnitMap, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    ysxMessageListener.onCallBack(500, e.getMessage());
                }
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Responses other than 200 are dropped, so the listener gets no callback for
                    // them.
                    if (response.code() == HttpURLConnection.HTTP_OK) {
                        String json = response.body().string();
                        InmeetingLimit inmeetingLimit = JSON.parseObject(json, new TypeReference<InmeetingLimit>(){});
                        // Data true means the limit is reached and 604 is reported. A null parse
                        // or Data false goes on to the trial check.
                        if(inmeetingLimit != null && (inmeetingLimit.isData())){
                            ysxMessageListener.onCallBack(604,"超过上限");
                        }else{
                            checkIsTrail(ysxUser, context, checkistrailcallback);
                        }
                        Logcat.i("response", Httpurl.url_check_is_limit + " " + call.request().header("traceid") + " " + json);
                    }
                }
            });
        } else {
            checkIsTrail(ysxUser, context, checkistrailcallback);
        }
    }

    /**
     * Translates the SDK status through transferMeetingStatus. It returns null when the SDK is not
     * initialized.
     */
    @Override
    public YSXMeetingStatus getMeetingStatus() {
        MeetingService meetingService = getMeetingService();
        if( meetingService != null){
            return  transferMeetingStatus(meetingService.getMeetingStatus());
        }
        return  null;
    }

    /**
     * Posts the form to the scheduling endpoint. Network failure becomes Result 500, a 200 is
     * parsed as ScheduledMeetingInfo, and any other HTTP code is reported with that code as a
     * failure.
     */
    @Override
    public void createScheduledMeeting(String Topic, String Agenda, String Password,String Participants, String openHostVideo, String OpenParticipantsVideo, String Duration, String StartTime, String UTCStartTime, String Token, final ResponseListenerCommon commonResponseListener) {
        HashMap<String,Object> createScheduledMap = new HashMap<>();
        createScheduledMap.put("Topic",Topic);
        createScheduledMap.put("Agenda",Agenda);
        createScheduledMap.put("Password",Password);
        createScheduledMap.put("Participants",Participants);
        createScheduledMap.put("OpenHostVideo",openHostVideo);
        createScheduledMap.put("OpenParticipantsVideo",OpenParticipantsVideo);
        createScheduledMap.put("Duration",Duration);
        createScheduledMap.put("StartTime",StartTime);
        createScheduledMap.put("UTCStartTime",UTCStartTime);
        createScheduledMap.put("Token",Token);
        // The listener is called directly inside the HTTP callback, not posted to the UI thread.
        // The same holds for every wrapper below.
        OkHttpManage.getInstance().baseHttpRequest(Httpurl.url_createScheduledMeeting, createScheduledMap, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Result result = new Result();
                result.setCode(500);
                result.setMsg(e.getMessage());
                commonResponseListener.onFailure(result);

            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // fastjson returns null for an empty body, so onResponse can receive null here.
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    String json = response.body().string();
                    ScheduledMeetingInfo scheduledMeetingInfo = JSON.parseObject(json, new TypeReference<ScheduledMeetingInfo>() {});
                    commonResponseListener.onResponse(scheduledMeetingInfo);
                    Logcat.i("response", Httpurl.url_createScheduledMeeting + " " + call.request().header("traceid") + " " + json);
                }else {
                    Result result = new Result();
                    result.setCode(response.code());
                    result.setMsg("failieer");
                    commonResponseListener.onFailure(result);
                }
            }
        });
    }

    /**
     * On 200 parses the body as YSXMeetingInfo. Non-200 responses produce no callback.
     */
    @Override
    public void getMeetingInfoByID(String meetingID,String token, final ResponseListenerCommon responseListenerMeetingInfo) {
        HashMap<String,Object> getMeetingInfoMap = new HashMap<>();
        getMeetingInfoMap.put("Id",meetingID);
        getMeetingInfoMap.put("Token",token);
        OkHttpManage.getInstance().baseHttpRequest(Httpurl.url_getMeetingInfo, getMeetingInfoMap, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Result result = new Result();
                result.setCode(500);
                result.setMsg(e.getMessage());
                responseListenerMeetingInfo.onFailure(result);
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    String json = response.body().string();
                    YSXMeetingInfo ysxMeetingInfo = JSON.parseObject(json, new TypeReference<YSXMeetingInfo>() {});
                    responseListenerMeetingInfo.onResponse(ysxMeetingInfo);
                    Logcat.i("response", Httpurl.url_getMeetingInfo + " " + call.request().header("traceid") + " " + json);
                }
            }
        });

    }

    /**
     * Reports the integer Data field of the response. A missing Data gives 0 through optInt, and a
     * body that is not JSON is only printed, with no callback.
     */
    @Override
    public void getMeetingStatusByMeetingId(String meetingID, String token, final ResponseListenerCommon responseListenerCommon) {
        HashMap<String,Object> getMeetingStatusMap = new HashMap<>();
        getMeetingStatusMap.put("Id",meetingID);
        getMeetingStatusMap.put("Token",token);
        OkHttpManage.getInstance().baseHttpRequest(Httpurl.url_getMeetingStatus, getMeetingStatusMap, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Result result = new Result();
                result.setCode(500);
                result.setMsg(e.getMessage());
                responseListenerCommon.onFailure(result);
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    String json = response.body().string();
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        responseListenerCommon.onResponse(jsonObject.optInt("Data"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Logcat.i("response", Httpurl.url_getMeetingStatus + " " + call.request().header("traceid") + " " + json);
                }
            }
        });

    }

    /**
     * Only the current meeting host may send invites. Anyone else gets an immediate failure with
     * code 106 and no request is made.
     */
    @Override
    public void sendInvite(String MeetingId, String Tousers, String Token, final ResponseListenerCommon responseListenerCommon) {
        boolean ishost = YSXSdk.getInstance().getInMeetingService().isMeetingHost();
        if(!ishost){
            Result result = new Result();
            result.setCode(106);
            result.setMsg("invite only for host");
            responseListenerCommon.onFailure(result);
            return;
        }
        HashMap<String,Object> sendInviteMap = new HashMap<>();
        sendInviteMap.put("MeetingId",MeetingId);
        sendInviteMap.put("ToUsers",Tousers);
        sendInviteMap.put("Token",Token);
        OkHttpManage.getInstance().baseHttpRequest(Httpurl.url_sendInvite, sendInviteMap, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Result result = new Result();
                result.setCode(500);
                result.setMsg(e.getMessage());
                responseListenerCommon.onFailure(result);
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    String json = response.body().string();
                    responseListenerCommon.onResponse(JSON.parseObject(json, new TypeReference<Result>(){}));
                    Logcat.i("response", Httpurl.url_sendInvite + " " + call.request().header("traceid") + " " + json);
                }
            }
        });

    }

    /**
     * Same form as createScheduledMeeting plus the meeting "Id". There is no Password field, and
     * only a 200 response produces a callback, parsed as Result.
     */
    @Override
    public void updateMeeting(String meetingID, String Topic, String Agenda,String Participants, String openHostVideo, String OpenParticipantsVideo, String Duration, String StartTime, String UTCStartTime, String Token,final ResponseListenerCommon responseListenerCommon) {
        HashMap<String,Object> updatteMeetingMap = new HashMap<>();
        updatteMeetingMap.put("Id",meetingID);
        updatteMeetingMap.put("Topic",Topic);
        updatteMeetingMap.put("Agenda",Agenda);
        updatteMeetingMap.put("Participants",Participants);
        updatteMeetingMap.put("OpenHostVideo",openHostVideo);
        updatteMeetingMap.put("OpenParticipantsVideo",OpenParticipantsVideo);
        updatteMeetingMap.put("Duration",Duration);
        updatteMeetingMap.put("StartTime",StartTime);
        updatteMeetingMap.put("UTCStartTime",UTCStartTime);
        updatteMeetingMap.put("Token",Token);
        OkHttpManage.getInstance().baseHttpRequest(Httpurl.url_updateMeeting, updatteMeetingMap, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Result result = new Result();
                result.setCode(500);
                result.setMsg(e.getMessage());
                responseListenerCommon.onFailure(result);
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    String json = response.body().string();
                    responseListenerCommon.onResponse(JSON.parseObject(json, new TypeReference<Result>(){}));
                    Logcat.i("response", Httpurl.url_updateMeeting + " " + call.request().header("traceid") + " " + json);
                }
            }
        });

    }

    /**
     * Deletes by id. Only a 200 response produces a callback, parsed as Result.
     */
    @Override
    public void deleteMeeting(String meetingId, String Token, final ResponseListenerCommon responseListenerCommon) {
        HashMap<String,Object> deleteMeetingMap = new HashMap<>();
        deleteMeetingMap.put("Id",meetingId);
        deleteMeetingMap.put("Token",Token);
        OkHttpManage.getInstance().baseHttpRequest(Httpurl.url_deleteMeeting, deleteMeetingMap, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Result result = new Result();
                result.setCode(500);
                result.setMsg(e.getMessage());
                responseListenerCommon.onFailure(result);
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    String json = response.body().string();
                    responseListenerCommon.onResponse(JSON.parseObject(json, new TypeReference<Result>(){}));
                    Logcat.i("response", Httpurl.url_deleteMeeting + " " + call.request().header("traceid") + " " + json);
                }
            }
        });

    }

    /**
     * The StartDate and EndDate arguments are sent under the keys StartTime and EndTime. Status,
     * PageIndex and PageSize are sent as numbers.
     */
    @Override
    public void listMeeting(String StartDate, String EndDate, int Status, int PageIndex, int PageSize, String Token, final ResponseListenerCommon responseListenerCommon) {
        HashMap<String,Object> listMeetingMap = new HashMap<>();
        listMeetingMap.put("StartTime",StartDate);
        listMeetingMap.put("EndTime",EndDate);
        listMeetingMap.put("Status",Status);
        listMeetingMap.put("PageIndex",PageIndex);
        listMeetingMap.put("PageSize",PageSize);
        listMeetingMap.put("Token",Token);
        OkHttpManage.getInstance().baseHttpRequest(Httpurl.url_getmeetinglist, listMeetingMap, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Result result = new Result();
                result.setCode(500);
                result.setMsg(e.getMessage());
                responseListenerCommon.onFailure(result);
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    String json = response.body().string();
                    responseListenerCommon.onResponse(JSON.parseObject(json, new TypeReference<YSXMeetingList>(){}));
                    Logcat.i("response", Httpurl.url_getmeetinglist + " " + call.request().header("traceid") + " " + json);
                }
            }
        });
    }

    /**
     * The simple SDK delegates below do nothing, or return their default, while the SDK is not
     * initialized.
     */
    @Override
    public void leaveCurrentMeeting(boolean endIfPossible) {
        MeetingService meetingService = getMeetingService();
        if( meetingService != null){
            meetingService.leaveCurrentMeeting(endIfPossible);
        }
    }

    @Override
    public void pauseCurrentMeeting() {
        MeetingService meetingService = getMeetingService();
        if( meetingService != null){
            meetingService.pauseCurrentMeeting();
        }
    }

    @Override
    public void resumeCurrentMeeting() {
        MeetingService meetingService = getMeetingService();
        if( meetingService != null){
            meetingService.resumeCurrentMeeting();
        }
    }

    @Override
    public void returnToMeeting(Context context) {
        MeetingService meetingService = getMeetingService();
        if( meetingService != null){
            meetingService.returnToMeeting(context);
        }
    }

    /**
     * Returns the SDK's RTC meeting id, the same value stored as MeetingUUID on entering.
     */
    @Override
    public String getCurrentMeetingID() {
        MeetingService meetingService = getMeetingService();
        if( meetingService != null){
            return meetingService.getCurrentRtcMeetingID();
        }
        return "";
    }

    @Override
    public long getCurrentMeetingNumber() {
        MeetingService meetingService = getMeetingService();
        if( meetingService != null){
            return meetingService.getCurrentRtcMeetingNumber();
        }
        return  0;
    }

    @Override
    public String getCurrentMeetingUrl() {
        MeetingService meetingService = getMeetingService();
        if( meetingService != null){
            return meetingService.getCurrentMeetingUrl();
        }
        return  null;
    }

    @Override
    public boolean isCurrentMeetingLocked() {

        MeetingService meetingService = getMeetingService();
        if( meetingService != null){
            return meetingService.isCurrentMeetingLocked();
        }
        return  false;
    }

    @Override
    public boolean isCurrentMeetingHost() {

        MeetingService meetingService = getMeetingService();
        if( meetingService != null){
            return meetingService.isCurrentMeetingHost();
        }
        return  false;
    }

    @Override
    public boolean dialOutUser(String number, String userName, boolean isCallMe) {

        MeetingService meetingService = getMeetingService();
        if( meetingService != null){
            return meetingService.dialOutUser(number,userName,isCallMe);
        }
        return  false;
    }

    @Override
    public boolean cancelDialOut(boolean hangupAll) {

        MeetingService meetingService = getMeetingService();
        if( meetingService != null){
            return meetingService.cancelDialOut(hangupAll);
        }
        return  false;
    }

    @Override
    public boolean isDialOutInProgress() {
        MeetingService meetingService = getMeetingService();
        if( meetingService != null){
            return meetingService.isDialOutInProgress();
        }
        return  false;
    }

    @Override
    public boolean isDialoutSupported() {
        MeetingService meetingService = getMeetingService();
        if( meetingService != null){
            return meetingService.isDialoutSupported();
        }
        return  false;
    }

    @Override
    public boolean isInviteRoomSystemSupported() {
        MeetingService meetingService = getMeetingService();
        if( meetingService != null){
            return meetingService.isInviteRoomSystemSupported();
        }
        return  false;
    }

    @Override
    public boolean tryRetrieveMicrophone() {

        MeetingService meetingService = getMeetingService();
        if( meetingService != null){
            return meetingService.tryRetrieveMicrophone();
        }
        return  false;
    }

    /**
     * Called by the SDK after addDialOutListener has registered this object.
     */
    @Override
    public void onDialOutStatusChanged(int status) {
        ysxDialOutStatusListener.onDialOutStatusChanged(status);
    }

    /**
     * Sends the entered, failed or disconnecting status to the backend, with the result only
     * logged. It is skipped when meetingNo is empty, for example before any start or join has
     * stored one.
     */
    private void notifyMeetingStatusChange(int status, String meetingId , String meetingNo, long UserId){
        if(notifyMap == null){
            notifyMap = new HashMap<>();
        }
        if(TextUtils.isEmpty(meetingNo)){
            return;
        }
        // The token comes from AppUtil at send time, so a user must still be logged in when the
        // SDK reports the status.
        notifyMap.put("Status",status);
        notifyMap.put("Token", AppUtil.getInstance().getYSXUser().getToken());
        notifyMap.put("MeetingId",meetingId);
        // Throws NumberFormatException for non-numeric numbers. The empty case is already excluded
        // above.
        notifyMap.put("MeetingNo", Long.parseLong(meetingNo));
        notifyMap.put("MeetingUUId",MeetingUUID == null ? "" : MeetingUUID);
        notifyMap.put("MeetingType",meetingType);
        notifyMap.put("ZMUserId",UserId);

        OkHttpManage.getInstance().baseHttpRequest(Httpurl.url_metting_status_change, notifyMap, new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {

                Logcat.e("response", Httpurl.url_metting_status_change+e.toString() );
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Logcat.i("response", Httpurl.url_metting_status_change + " " + call.request().header("traceid") + " " + response.body().string());
            }
        });
    }

    /**
     * Records an instant meeting on the backend, using the id and number onMeetingStatusChanged
     * just read from the SDK. Only after the response does it send the in-meeting status and arm
     * the trial check.
     */
    private void createInstanceMeeting(String topic, String agenda, String participants) {
        if(creatInstanceMap == null){
            creatInstanceMap = new HashMap<>();
        }

        creatInstanceMap.put("MeetingId",meetingId);
        creatInstanceMap.put("Topic",topic);
        creatInstanceMap.put("Agenda",agenda);
        creatInstanceMap.put("Participants", participants);
        // meetingNo comes from String.valueOf of the SDK's long number, so it parses back cleanly.
        creatInstanceMap.put("MeetingNo",Long.parseLong(meetingNo));
        creatInstanceMap.put("OpenHostVideo",true);
        creatInstanceMap.put("Token", AppUtil.getInstance().getYSXUser().getToken());
        OkHttpManage.getInstance().baseHttpRequest(Httpurl.url_createInstanceMeeting, creatInstanceMap, new Callback() {
            @Override

            public void onFailure(Call call, IOException e) {
                Logcat.e("response", Httpurl.url_createInstanceMeeting + Log.getStackTraceString(e) );
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Logcat.i("response", Httpurl.url_createInstanceMeeting + " " + call.request().header("traceid") + " " + response.body().string());
                // Runs after the backend reply whatever its HTTP code, so the in-meeting status
                // follows the create request.
                notifyMeetingStatusChange(YSXMeetingStatus.MEETING_STATUS_INMEETING.value(), meetingId, meetingNo,myInmeetingUserId);
                final InMeetingService inmeetingservice = ZoomSDK.getInstance().getInMeetingService();
                // For trial instant meetings the countdown starts only when a second participant
                // joins, not on entry. Each call of this method adds another listener.
                inmeetingservice.addListener(new  AbsInmeetingServiceListener(){
                    @Override
                    public void onMeetingUserJoin(List<Long> list){
                        YSXUser ysxUser = AppUtil.getInstance().getYSXUser();
                        // More than one user in the list means someone besides the host is
                        // present.
                        if (ysxUser.isTrial()  &&meetingTy.equals(INSTANCEMEETING)&& inmeetingservice.getInMeetingUserList().size() > 1) {
                            trailOnmeetinguserjopinMillis = System.currentTimeMillis();
                            // Example: entered at T, second user joins at T+120 s and timeLeft is
                            // 1800 s. Then timeminus is 120 and countdown(1680) runs. With
                            // timeLeft 100, the trial ends at once.
                            int timeminus = (int)((trailOnmeetinguserjopinMillis - trailInstantMeetingStartMillis)/1000);
                            if (timeminus >  OkHttpManage.timeLeft) {
                                callBackMeetingStatus(YSXMeetingStatus.MEETING_STATUS_TRIAL_END,0,0);
                            } else {
                                countdown(OkHttpManage.timeLeft - timeminus);
                            }

                        }
                    }
                });
            }
        });
    }

    /**
     * Tells the backend that the local user took up an invitation, with the reply only logged.
     * onMeetingStatusChanged calls it with action 1 after a type 1 join.
     */
    private void postInviteMeeting(int action){

        if(postInviteMap == null){
            postInviteMap = new HashMap<>();
        }
        // postInviteMap is shared with postInviteAnswer, so a Ticket entry put there earlier is
        // sent here too.
        postInviteMap.put("MeetingId",meetingId);
        postInviteMap.put("MeetingNo",Long.parseLong(meetingNo));
        postInviteMap.put("Action",action);
        postInviteMap.put("Token",AppUtil.getInstance().getYSXUser().getToken());

        OkHttpManage.getInstance().baseHttpRequest(Httpurl.url_inviteAnswer, postInviteMap, new Callback() {
            @Override

            public void onFailure(Call call, IOException e) {
                Logcat.e("response", Httpurl.url_inviteAnswer+e.toString() );
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Logcat.d("response", Httpurl.url_inviteAnswer + " " + call.request().header("traceid") + " " + response.body().string());
            }
        });
    }

    /**
     * App-facing version of the invite answer. It adds the user's API ticket, parses any response
     * body as Result and hands it to the listener, and turns network failure into 500.
     */
    @Override
    public void postInviteAnswer(String meetingId,String meetingNo, int action, final ResponseListenerCommon responseListenerCommon){
        if(postInviteMap == null){
            postInviteMap = new HashMap<>();
        }
        // Needs a logged-in user and a numeric meetingNo. Otherwise these lines throw before any
        // request is made.
        postInviteMap.put("Ticket", AppUtil.getInstance().getYSXUser().getApiTicket());
        postInviteMap.put("MeetingId",meetingId);
        postInviteMap.put("MeetingNo",Long.parseLong(meetingNo));
        postInviteMap.put("Action",action);
        postInviteMap.put("Token",AppUtil.getInstance().getYSXUser().getToken());

        OkHttpManage.getInstance().baseHttpRequest(Httpurl.url_inviteAnswer, postInviteMap, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Result result = new Result();
                result.setCode(500);
                result.setMsg(e.getMessage());
                responseListenerCommon.onFailure(result);
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Unlike the other wrappers, the HTTP code is not checked: any body is parsed.
                String json = response.body().string();
                Result result =   JSON.parseObject(json, new TypeReference<Result>() {});
                responseListenerCommon.onResponse(result);
                Logcat.i("response", Httpurl.url_inviteAnswer + " " + call.request().header("traceid") + " " + json);
            }
        });
    }

    /**
     * One-to-one mapping of the eight SDK states. Anything else, including null, becomes
     * MEETING_STATUS_UNKNOWN.
     */
    private YSXMeetingStatus transferMeetingStatus(MeetingStatus status) {
        if(MeetingStatus.MEETING_STATUS_IDLE == status){
            return  YSXMeetingStatus.MEETING_STATUS_IDLE;
        }else if(MeetingStatus.MEETING_STATUS_CONNECTING == status){
            return  YSXMeetingStatus.MEETING_STATUS_CONNECTING;
        }else if(MeetingStatus.MEETING_STATUS_WAITINGFORHOST == status){
            return  YSXMeetingStatus.MEETING_STATUS_WAITINGFORHOST;
        }else if(MeetingStatus.MEETING_STATUS_INMEETING == status){
            return  YSXMeetingStatus.MEETING_STATUS_INMEETING;
        }else if(MeetingStatus.MEETING_STATUS_DISCONNECTING == status){
            return  YSXMeetingStatus.MEETING_STATUS_DISCONNECTING;
        }else if(MeetingStatus.MEETING_STATUS_RECONNECTING == status){
            return  YSXMeetingStatus.MEETING_STATUS_RECONNECTING;
        }else if(MeetingStatus.MEETING_STATUS_FAILED == status){
            return  YSXMeetingStatus.MEETING_STATUS_FAILED;
        }else if(MeetingStatus.MEETING_STATUS_IN_WAITING_ROOM == status){
            return  YSXMeetingStatus.MEETING_STATUS_IN_WAITING_ROOM;
        }else{
            return  YSXMeetingStatus.MEETING_STATUS_UNKNOWN;
        }
    }

    /**
     * Central SDK status hook. Entering a meeting captures ids and times and notifies the backend,
     * failure and disconnect also notify, and every status, including ones not handled here, is
     * passed to the app listeners at the end.
     */
    @Override
    public void onMeetingStatusChanged(MeetingStatus meetingStatus, int errorCode, int internalErrorCode) {

        // Stops the trial countdown so its finish cannot leave or end a meeting that is already
        // closing.
        if(meetingStatus == MeetingStatus.MEETING_STATUS_DISCONNECTING){
            if(countDownTimer != null){
                countDownTimer.cancel();
            }
        }

        // Used in the backend notifications below. The value passed to the app listeners is
        // recomputed from meetingStatus.
        int status = YSXMeetingStatus.MEETING_STATUS_IDLE.value();
        if(MeetingStatus.MEETING_STATUS_INMEETING  == meetingStatus){
            //进入会议会议回调
            myInmeetingUserId = ZoomSDK.getInstance().getInMeetingService().getMyUserID();
            // Setting MeetingUUID here starts join and leave reporting in the constructor's
            // listener.
            MeetingUUID =  ZoomSDK.getInstance().getMeetingService().getCurrentRtcMeetingID();
            trailInstantMeetingStartMillis = System.currentTimeMillis();
            status = YSXMeetingStatus.MEETING_STATUS_INMEETING.value();
            ZoomSDK zmSDK = ZoomSDK.getInstance();
            MeetingService service = zmSDK.getMeetingService();
            // Instant meetings have no number or id until the SDK creates one, so both are read
            // now before the backend record is created.
            if(meetingTy.equals(INSTANCEMEETING)){
                meetingNo =   String.valueOf(service.getCurrentRtcMeetingNumber());
                meetingId = service.getCurrentRtcMeetingID();
                // The in-meeting notification for instant meetings is sent from
                // createInstanceMeeting's response, not here.
                createInstanceMeeting(topic,Agenda,participants);
            }else {
                notifyMeetingStatusChange(status, meetingId, meetingNo,myInmeetingUserId);
                //非即时会议在进入会议之后开始设置定时器
                YSXUser user = AppUtil.getInstance().getYSXUser();
                // OkHttpManage.timeLeft is used as seconds, the same unit countdown takes.
                if(user.isTrial()){
                    countdown(OkHttpManage.timeLeft);
                }

            }
            //进入会议后如果是受邀进入，那么告诉YSX，我已入会
            if(meetingTy.equals(JOINMEETING) && meetingType == 1){
                postInviteMeeting(1);
            }
        }

        // Backend notifications use the fields from the last start or join, so they describe the
        // meeting that was requested.
        if(MeetingStatus.MEETING_STATUS_FAILED == meetingStatus){
            status = YSXMeetingStatus.MEETING_STATUS_FAILED.value();
            notifyMeetingStatusChange(status, meetingId, meetingNo,myInmeetingUserId);
        }

        if(MeetingStatus.MEETING_STATUS_DISCONNECTING == meetingStatus){
            status = YSXMeetingStatus.MEETING_STATUS_DISCONNECTING.value();
            notifyMeetingStatusChange(status, meetingId, meetingNo,myInmeetingUserId);
        }

        // Runs for every status, after the backend notifications have been sent.
        callBackMeetingStatus(transferMeetingStatus(meetingStatus),errorCode,internalErrorCode);
    }

    /**
     * Starts a trial timer for timeleft seconds and replaces any earlier one. Ticks every 5 s give
     * a five-minute warning (603), and the end leaves the meeting and reports
     * MEETING_STATUS_TRIAL_END.
     */
    public void countdown(final int timeleft){
        isFirstShow = true;
        if( countDownTimer != null) countDownTimer.cancel();
        // The first tick comes at once with the full time, then every 5000 ms.
        countDownTimer = new CountDownTimer(timeleft*1000,5000) {

            @Override
            public void onTick(long millisUntilFinished) {
                Logcat.i(TAG, millisUntilFinished+"");
                // The 10 s window always contains a 5 s tick when the timer starts above 300 s.
                // For example, 600 s gives remaining times 600000, 595000 and so on, down to
                // 300000. isFirstShow stops a second tick in the window from repeating the
                // warning.
                if (millisUntilFinished >= 290*1000 && millisUntilFinished <= 300 * 1000 && isFirstShow){
                    if(ysxMessageListener != null){
                        //离会提示
                        ysxMessageListener.onCallBack(603,"Leave the meeting in five minutes");
                    }
                    isFirstShow = false;
                }
            }

            @Override
            public void onFinish() {

                // The trial flag is read again at the end, so a user whose account stopped being a
                // trial stays in the meeting.
                final YSXUser ysxUser = AppUtil.getInstance().getYSXUser();
                if (ysxUser.isTrial()) {
                    leaveCurrentMeeting(false);
                    callBackMeetingStatus(YSXMeetingStatus.MEETING_STATUS_TRIAL_END, 0, 0);
                }
            }
        };


        // Cancelling the fresh timer before start has no effect on it. The older timer was already
        // cancelled above.
        countDownTimer.cancel();
        countDownTimer.start();
    }

    /**
     * Reads a copy of the listener array and calls each listener in order on the calling thread.
     */
    private void callBackMeetingStatus(YSXMeetingStatus status, int errorCode, int internalErrorCode) {
        IListener[] listeners = this.ysxMeetingServiceListener.getAll();
        if (null != listeners) {
            for (int i = 0; i < listeners.length; i++)
            {
                IListener listener = listeners[i];
                // The cast requires everything added through addListener to be a
                // YSXMeetingServiceListener.
                YSXMeetingServiceListener l = (YSXMeetingServiceListener)listener;
                l.onMeetingStatusChanged(status, errorCode, internalErrorCode);
            }
        }
    }

    /**
     * Runs the callback at once for non-trial users. Trial users first query remaining seconds.
     * More than 60 proceeds, 60 or less reports 601, and a failed query reports 602, both to the
     * ysxMessageListener field.
     */
    public void checkIsTrail(YSXUser ysxUser,final Context context,final Checkistrailcallback checkIsTrailCallback) {
        if (ysxUser.isTrial()) {
            OkHttpManage.getInstance().queryTimeLeft(new YSXMeetingTimeCallBackListener() {
                @Override
                public void countCallBackSuccess(int count) {
                    // Boundary example: 61 seconds left proceeds, exactly 60 is rejected.
                    if (count > 60) {
                            checkIsTrailCallback.onNext();
                    } else {
                        Logcat.i("action", "Insufficient trial time");

                        ysxMessageListener.onCallBack(601 ,context.getResources().getString(R.string.notimeleft));
                        return;
                    }
                }

                @Override
                public void countCallBackFail(int code, String msg) {
                    Logcat.i("action", "queryTimeLeft  failed ");

                    ysxMessageListener.onCallBack(602 ,context.getResources().getString(R.string.cannotgettimes));
                    return;
                }
            });
        } else {
            // Synchronous here, so for non-trial users the SDK call happens before the entry
            // method returns 100.
            checkIsTrailCallback.onNext();
        }
    }

    /**
     * Continuation run once the trial-time check passes.
     */
    public interface Checkistrailcallback{
        void onNext();
    }

    /**
     * Looks a meeting up by bridge number. A 200 with a body that parses to null is reported as
     * failure 500 with the raw body as message.
     */
    @Override
    public void getMeetingInfoByNo(String meetingNo, String token, final ResponseListenerCommon responseListenerCommon) {

        HashMap<String,Object> getMeetingByNoMap = new HashMap<>();
        getMeetingByNoMap.put("MeetingNo",meetingNo);
        getMeetingByNoMap.put("Token",YSXSdk.getInstance().getYSXuser().getToken());
        OkHttpManage.getInstance().baseHttpRequest(Httpurl.url_get_meeting_by_no, getMeetingByNoMap, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Logcat.w("response",Log.getStackTraceString(e));
                Result result = new Result();
                result.setMsg(e.getMessage());
                result.setCode(500);
                responseListenerCommon.onFailure(result);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    String json = response.body().string();
                    Logcat.i("response", Httpurl.url_get_meeting_by_no + " " + call.request().header("traceid") + " " + json);
                    YSXMeetingInfoSimple ysxMeetingInfoSimple = JSON.parseObject(json, new TypeReference<YSXMeetingInfoSimple>() {});
                    if(ysxMeetingInfoSimple == null){
                        Result result = new Result();
                        result.setCode(500);
                        result.setMsg(json);
                        responseListenerCommon.onFailure(result);
                    }else{
                        responseListenerCommon.onResponse(ysxMeetingInfoSimple);
                    }
                }
            }
        });
    }

    /**
     * Sends the webinar request bean through the complex request helper. A 200 is parsed as
     * WebinarMeetingInfo, and a network error becomes 500.
     */
    @Override
    public void appointWebninarMeeting(RequestWebinarBean requestWebinarBean, final ResponseListenerCommon responseListenerCommon) {

        OkHttpManage.getInstance().baseHttpRequestComplex(Httpurl.url_webinar_create_scheduleMeeting, requestWebinarBean, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Logcat.w("response",Httpurl.url_webinar_create_scheduleMeeting+" "+Log.getStackTraceString(e));
                Result result = new Result();
                result.setMsg(e.getMessage());
                result.setCode(500);
                responseListenerCommon.onFailure(result);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    String json = response.body().string();
                    Logcat.i("response", Httpurl.url_webinar_create_scheduleMeeting + " " + call.request().header("traceid") + " " + json);
                    responseListenerCommon.onResponse(JSON.parseObject(json, new TypeReference<WebinarMeetingInfo>() {}));
                }
            }
        });
    }

    /**
     * Same flow as appointWebninarMeeting, but the 200 body is parsed as a plain Result.
     */
    @Override
    public void updateWebninarMetting(RequestUpdateWebniarBean requestUpdateWebniarBean, final ResponseListenerCommon responseListenerCommon) {

        OkHttpManage.getInstance().baseHttpRequestComplex(Httpurl.url_webinar_update_Meeting, requestUpdateWebniarBean, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Logcat.w("response",Httpurl.url_webinar_update_Meeting+Log.getStackTraceString(e));
                Result result = new Result();
                result.setMsg(e.getMessage());
                result.setCode(500);
                responseListenerCommon.onFailure(result);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    String json = response.body().string();
                    Logcat.i("response", Httpurl.url_webinar_update_Meeting + " " + call.request().header("traceid") + " " + json);
                    responseListenerCommon.onResponse(JSON.parseObject(json, new TypeReference<Result>() {}));
                }
            }
        });
    }

    /**
     * Same flow again, with the 200 body parsed as WebinarMeetingInfo.
     */
    @Override
    public void sendWebninarInvite(RequestSendWebniarInvite requestSendWebniarInvite, final ResponseListenerCommon responseListenerCommon) {
        OkHttpManage.getInstance().baseHttpRequestComplex(Httpurl.url_webinar_sendinvite, requestSendWebniarInvite, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Logcat.w("response",Httpurl.url_webinar_sendinvite+Log.getStackTraceString(e));
                Result result = new Result();
                result.setMsg(e.getMessage());
                result.setCode(500);
                responseListenerCommon.onFailure(result);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    String json = response.body().string();
                    Logcat.i("response", Httpurl.url_webinar_sendinvite + " " + call.request().header("traceid") + " " + json);
                    responseListenerCommon.onResponse(JSON.parseObject(json, new TypeReference<WebinarMeetingInfo>() {}));
                }
            }
        });
    }

    /**
     * Cancels by meeting id with the current user's token. Only a 200 response produces a
     * callback, parsed as Result.
     */
    @Override
    public void cancelWebninarMeeting(String MeetingId, String Token, final ResponseListenerCommon responseListenerCommon) {
        HashMap<String,Object> cancelWebinarMap = new HashMap<>();
        cancelWebinarMap.put("MeetingId",MeetingId);
        cancelWebinarMap.put("Token",YSXSdk.getInstance().getYSXuser().getToken());
        OkHttpManage.getInstance().baseHttpRequest(Httpurl.url_webinar_cancel, cancelWebinarMap, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Logcat.w("response",Httpurl.url_webinar_cancel+Log.getStackTraceString(e));
                Result result = new Result();
                result.setMsg(e.getMessage());
                result.setCode(500);
                responseListenerCommon.onFailure(result);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    String json = response.body().string();
                    responseListenerCommon.onResponse(JSON.parseObject(json, new TypeReference<Result>(){}));
                    Logcat.i("response", Httpurl.url_webinar_cancel + " " + call.request().header("traceid") + " " + json);
                }
            }
        });
    }

    /**
     * Returns the meetingType stored by the last start or join call, not a value read from the
     * SDK.
     */
    @Override
    public int getCurrentMeetingType() {
        return meetingType;
    }

    /**
     * Only type 1 meetings report the stored meeting id. Every other type gets "".
     */
    @Override
    public String getCurrentHDMeetingID() {
        if (meetingType == 1) {
            return meetingId;
        } else {
            return "";
        }
    }

    /**
     * Runs when the debounce timer finishes. It snapshots the collected records and starts the
     * first batch, covering indexes 0 to 199.
     */
    private void reportAllData(){
        try {
            // Copies the statuses into a list first, because the first batch clears userStatusMap
            // while later batches still read from this list. The map is read under the class lock
            // that collectReportUserStatus writes it under.
            userStatusList = new ArrayList<>();
            synchronized(YSXMeetingServiceImpl.class) {
                for(String userStatus : userStatusMap.values()){
                    userStatusList.add(userStatus);
                }
            }
            // Exceptions, for example from a missing map, are logged and the report is dropped.
            sendReportUserStatus(0, batchReportSize);
        }catch(Exception e){
            Logcat.e("meeting", "collectReportCountDownTimerException"+e.toString());
        }
    }

    /**
     * Entry point for every participant event. Only the client whose id is lowest or highest among
     * non-H.323 users records and reports, so a meeting sends at most two reports rather than one
     * per participant.
     */
    private void sendMeetingUserStatus(final int type, final Long userId) {
        synchronized(YSXMeetingServiceImpl.class){
            try {
                // Both checks query and sort the SDK user list each time an event arrives.
                if (isMinId() || isMaxId()) {
                    // Restarting rather than only starting pushes the report back one second with
                    // each new event.
                    collectReportCountDownTimer.cancel();
                    collectReportCountDownTimer.start();
                    // Building the record calls into the SDK and is run on the pool. The record
                    // lands in userStatusMap some time after the timer has been restarted.
                    ThreadPoolManager.getInstance().execute(new Runnable() {
                        @Override
                        public void run() {
                      collectReportUserStatus(type,userId);
                        }
                    });
                }
            } catch (Exception e) {
                Logcat.e("meeting", "sendMeetingUserStatusException" + e.toString());
            }
        }
    }

    /**
     * Sends records startIndex up to endIndex1 (exclusive), and queues the next batch when more
     * remain. With 450 records: (0,200) sends 200, (200,400) sends 200, and (400,600) trims the
     * end to 450 and sends the last 50.
     */
    private void sendReportUserStatus(final int startIndex, final int endIndex1) {
        // The class lock covers handing the task to the pool. The task body runs later and takes
        // it again only to clear the map.
        synchronized(YSXMeetingServiceImpl.class) {
            ThreadPoolManager.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Long.parseLong fails on a non-numeric meetingNo. The catch below logs it
                        // and nothing is sent.
                        JSONObject participantsJson = new JSONObject();
                        participantsJson.put("MeetingType", meetingType);
                        participantsJson.put("MeetingUUId", MeetingUUID == null ? "" : MeetingUUID);
                        participantsJson.put("MeetingId", meetingId);
                        participantsJson.put("MeetingNo", Long.parseLong(meetingNo));
                        participantsJson.put("Token",AppUtil.getInstance().getYSXUser().getToken());
                        // Without a meeting id nothing is sent and the map is kept for a later
                        // report.
                        if (!TextUtils.isEmpty(participantsJson.optString("MeetingId"))) {
                            synchronized(YSXMeetingServiceImpl.class) {
                                // Cleared by every batch. Records arriving after the snapshot but
                                // before this point are lost, and those arriving later go into the
                                // next report.
                                userStatusMap.clear();
                            }
                            int endIndex = endIndex1;
                            boolean isNeedBatchReport = false;
                            // Stops the chain when the start lies past the end, including when the
                            // snapshot is empty.
                            if(startIndex > userStatusList.size() - 1){
                                return;
                            }
                            if (userStatusList.size() <= endIndex) {
                                endIndex = userStatusList.size();
                            } else {
                                isNeedBatchReport = true;
                            }
                            JSONArray userStatus = new JSONArray();
                            for(int i = startIndex; i < endIndex; i++){
                                userStatus.put(userStatusList.get(i));
                            }
                            participantsJson.put("Users",userStatus);
                            sendReportAllParticipants(participantsJson.toString());
                            if (isNeedBatchReport) {
                                // The next end is endIndex + batchReportSize, which equals
                                // startIndex + 2 × batchReportSize when this batch was full.
                                sendReportUserStatus(startIndex + batchReportSize, batchReportSize + endIndex);
                            }
                        }
                    } catch (Exception e) {
                        Logcat.e("meeting", "collectReportCountDownTimerException" + e.toString());
                    }
                }
            });
        }
    }


    /**
     * Builds the record "type,userId,emailLocalPart,bits" for one participant and stores it under
     * that user's id. Any exception, for example a null user info, stores "type,userId,,0"
     * instead.
     */
    private void collectReportUserStatus(int type, Long userId) {
        synchronized(YSXMeetingServiceImpl.class){
        InMeetingService inMeetingService = ZoomSDK.getInstance().getInMeetingService();
        // The SDK can return null for a user who has already left. The getEmail call below then
        // throws, and the fallback record is stored.
        InMeetingUserInfo userinfo = inMeetingService.getUserInfoById(userId);
        try {
            StringBuffer sb = new StringBuffer();
            sb.append(type);
            sb.append("," + userId);
            // Only the part of the email before the first '@' is kept. A missing email leaves the
            // field empty.
            if (TextUtils.isEmpty(userinfo.getEmail())) {
                sb.append(",");
            } else {
                sb.append("," + userinfo.getEmail().split("@")[0]);
            }
            // Bit 1 host, 2 audio unmuted, 4 video sending, 8 this user is the current sharer.
            // Example: a host with audio on and video off who is not sharing gives 1 + 2 = 3.
            int statusBits = (userinfo.getInMeetingUserRole() == InMeetingUserInfo.InMeetingUserRole.USERROLE_HOST ? 1 : 0) +
                    (userinfo.getAudioStatus().isMuted() ? 0 : 2) +
                    (userinfo.getVideoStatus().isSending() ? 4 : 0) +
                    ((inMeetingService.getInMeetingShareController().isSharingOut() || inMeetingService.getInMeetingShareController().isOtherSharing())
                            && userinfo.getUserId() == shareUserId ? 8 : 0
                    );
            sb.append("," + statusBits);
            userStatusMap.put(userId,sb.toString());
        }catch(Exception e){
            // Keeps the four-field shape so the backend still gets one entry for this user, with
            // all status bits zero.
            StringBuffer sb = new StringBuffer();
            sb.append(type);
            sb.append("," + userId);
            sb.append(",");
            sb.append("," + 0);
            userStatusMap.put(userId,sb.toString());
        }
    }
    }

    /**
     * Sorts ids ascending, skips H.323 room systems, and reports whether the first remaining id is
     * the local user. With one user or none (or a null list) the local user counts as the
     * reporter.
     */
    private boolean isMinId(){
        InMeetingService inMeetingService = ZoomSDK.getInstance().getInMeetingService();
        userListMinIds = inMeetingService.getInMeetingUserList();
        // Example: ids [5, 9, 12] where 5 is H.323. The first candidate is 9, so only the client
        // with user 9 returns true here.
        if(userListMinIds != null && userListMinIds.size() > 1) {
            Collections.sort(userListMinIds);
            for (Long userId : userListMinIds) {
                if (inMeetingService.getUserInfoById(userId).isH323User()) {
                    continue;
                } else {
                    return inMeetingService.isMyself(userId);
                }
            }
            return false;
        }else{
            // A user alone in the meeting always reports.
            return true;
        }
    }

    /**
     * Same as isMinId, but scans from the highest id down, so a second client, the one with the
     * highest non-H.323 id, also reports.
     */
    private boolean isMaxId(){
        InMeetingService inMeetingService = ZoomSDK.getInstance().getInMeetingService();
        userListMaxIds = inMeetingService.getInMeetingUserList();
        if(userListMaxIds != null && userListMaxIds.size() > 1) {
            Collections.sort(userListMaxIds);
            // Reversing after an ascending sort gives descending order for the scan.
            Collections.reverse(userListMaxIds);
            for (Long userId : userListMaxIds) {
                if (inMeetingService.getUserInfoById(userId).isH323User()) {
                    continue;
                } else {
                    return inMeetingService.isMyself(userId);
                }
            }
            return false;
        }else{
            return true;
        }
    }

    /**
     * Posts one batch as a JSON body straight to the report endpoint, with its own client rather
     * than the shared helper. The reply is only logged.
     */
    private void sendReportAllParticipants(String userInfos){
        synchronized(YSXMeetingServiceImpl.class){
        // A new client with a 60-second connect timeout is built for each batch.
        OkHttpClient okHttpClient = new OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS).build();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), userInfos);
        Request request = new Request.Builder().url(Httpurl.url_report_meeting_user_status).post(requestBody).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Logcat.w("response",e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Logcat.i("response",Httpurl.url_report_meeting_user_status+" "+call.request().header("traceid")+" "+response.body().string());
            }
        });
            // the request body carries the user token, so only the URL is logged
            Logcat.i("request",Httpurl.url_report_meeting_user_status);
    }
    }

}
