package com.chinamobile.ysx;

import android.content.Context;

import com.chinamobile.ysx.bean.request.RequestSendWebniarInvite;
import com.chinamobile.ysx.bean.request.RequestUpdateWebniarBean;
import com.chinamobile.ysx.bean.request.RequestWebinarBean;
import com.chinamobile.ysx.responselistener.ResponseListenerCommon;

/**
 * Calls that take a ResponseListenerCommon return nothing and report the outcome through that
 * listener. The rest return their result directly.
 */
public interface YSXMeetingService {
    /**
     * User type codes are not contiguous (0, 2, 99 to 102), so compare against these constants
     * rather than by range.
     */
    int USER_TYPE_FACEBOOK = 0;

    int USER_TYPE_GOOGLE_OAUTH = 2;

    int USER_TYPE_API_USER = 99;

    int USER_TYPE_ZOOM = 100;

    int USER_TYPE_SSO = 101;

    int USER_TYPE_UNKNOWN = 102;
    /**
     * 判断能不能拨出电话
     *
     */
    boolean isDialoutSupported();

    /**
     * 外呼
     *
     * @param countryCode
     * @param number
     * @param isCallMe
     * @return
     */
    boolean dialOutUser(String countryCode, String number, boolean isCallMe);

    /**
     * 取消外呼
     *
     * @param hangupAll 挂断所有拨出的电话，参数为true时有效
     * @return
     */
    boolean cancelDialOut(boolean hangupAll);

    //获取当前会议的状态
    YSXMeetingStatus getMeetingStatus();

    /**
     * 判断当前会议是否已锁定
     */
    boolean isCurrentMeetingLocked();

    /**
     * 获取会议编号
     *
     */
    long getCurrentMeetingNumber();

    /**
     * 获取当前会议ID
     *
     * @return
     */
    String getCurrentMeetingID();

    /**
     * 获取当前HD会议ID
     *
     * @return
     */
    String getCurrentHDMeetingID();

    /**
     * 获取当前会议类型 (发起或加入时传入的 meetingType)
     */
    int getCurrentMeetingType();

    /**
     * 判断该设备是否支持邀请会议
     *
     */
    boolean isInviteRoomSystemSupported();

    String getCurrentMeetingUrl();

    /**
     * 试着重新申请麦克风权限
     *
     */
    boolean tryRetrieveMicrophone();

    /**
     * 开始会议
     *
     * @param context
     * @param user_id
     * @param meeting_type
     * @param userType
     * @param zoom_token
     * @param meeting_number
     * @param options
     * @param listener
     * @return
     */

    @Deprecated
    int startMeeting(Context context, String user_id, int meeting_type, int userType, String zoom_token, String meeting_number, YSXStartMeetingOptions options, YSXMessageListener listener);

    /**
     * 创建预定会议
     *
     * @param topic
     * @param start_time
     * @param duration
     * @param time_zone
     * @param password
     * @param schedule_for
     * @param meeting_type
     * @param recurring
     * @param occurrences
     * @param zoom_token
     * @param callback
     */
    void createScheduledMeeting(String topic, String start_time, String duration, String time_zone, String password, String schedule_for, String meeting_type, String recurring, String occurrences, String zoom_token, ResponseListenerCommon callback);

    /**
     * 删除预定会议
     *
     * @param meeting_id
     * @param zoom_id
     * @param callback
     */
    void deleteMeeting(String meeting_id, String zoom_id, ResponseListenerCommon callback);

    /**
     * 更新预定会议
     *
     * @param meeting_id
     * @param topic
     * @param start_time
     * @param duration
     * @param time_zone
     * @param password
     * @param schedule_for
     * @param meeting_type
     * @param recurring
     * @param zoom_token
     * @param callback
     */

    void updateMeeting(String meeting_id,
                       String topic,
                       String start_time,
                       String duration,
                       String time_zone,
                       String password,
                       String schedule_for,
                       String meeting_type,
                       String recurring,
                       String zoom_token,
                       ResponseListenerCommon callback);

    /**
     * 通过会议id获取会议详情
     * @param meeting_id
     * @param zoom_token
     * @param listener
     */
    void getMeetingInfoByID(String meeting_id, String zoom_token, ResponseListenerCommon listener);


    /**
     * 通过会议号获取会议详情
     * @param meeting_id
     * @param zoom_token
     * @param listener
     */
    void getMeetingInfoByNo(String meeting_id, String zoom_token, ResponseListenerCommon listener);

    /**
     * 获取会议列表
     *
     * @param zoom_token
     * @param user_id
     * @param page_size
     * @param page_num
     * @param listener
     * @param meeting_type
     * @param response_listener
     */
    void listMeeting(String zoom_token, String user_id, int page_size, int page_num, int listener, String meeting_type, ResponseListenerCommon response_listener);

    /**
     * 离开会议
     *
     * @param end
     */
    void leaveCurrentMeeting(boolean end);

    /**
     * 是否是当前会议的主持人
     *
     * @return
     */
    boolean isCurrentMeetingHost();

    /**
     * 暂停当前会议
     */
    void pauseCurrentMeeting();

    /**
     * 恢复暂停的会议
     */
    void resumeCurrentMeeting();

    /**
     * 返回会议界面
     *
     * @param context
     */
    void returnToMeeting(Context context);

    /**
     * Takes the token before the user id, the reverse of the order in startMeeting. Both are
     * Strings, so a swapped pair still compiles.
     */
    int startInstantMeeting(Context context, String zoom_token, String user_id, String meeting_topic, YSXInstantMeetingOptions options, YSXMessageListener listener);

    boolean isDialOutInProgress();

    /***
     * 入会
     * @param context
     * @param displayName
     * @param meetingNo
     * @param userType
     * @param userId
     * @param zoomToken
     * @param options
     * @param listener
     * @return
     */
    @Deprecated
    int joinMeeting(Context context, String displayName,
                    String meetingNo, int userType, String userId, String zoomToken, YSXJoinMeetingOptions options,
                    YSXMessageListener listener);

    void addListener(YSXMeetingServiceListener listener);

    void removeListener(YSXMeetingServiceListener listener);

    /**
     * Dial-out status listeners are kept apart from the YSXMeetingServiceListener registered by
     * addListener.
     */
    void addDialOutListener(YSXDialOutStatusListener listener);

    void removeDialOutListener(YSXDialOutStatusListener listener);

    /**
     *
     * @param requestBean
     * @param listener
     */
    void appointWebninarMeeting(RequestWebinarBean requestBean, ResponseListenerCommon listener);

    /**
     *
     * @param requestBean
     * @param listener
     */
    void sendWebninarInvite(RequestSendWebniarInvite requestBean, ResponseListenerCommon listener);

    /**
     * @param requestBean
     * @param listener
     */
    void updateWebninarMetting(RequestUpdateWebniarBean requestBean, ResponseListenerCommon listener);

    /**
     *
     * @param meetingId
     * @param zoomToken
     * @param listener
     */
    void cancelWebninarMeeting( String meetingId, String zoomToken, ResponseListenerCommon listener );


    void getMeetingStatusByMeetingId( String meetingId, String zoomToken, ResponseListenerCommon listener );


    /**
     * The answer is a plain int, and this interface declares no constants for it.
     */
    void postInviteAnswer(String meetingId,String zoomToken,int answer,ResponseListenerCommon listener);

    /**
     * Takes an HDToken where the neighbouring meetingId calls take a zoomToken. Accounts are
     * passed as one String.
     */
    void sendInvite(String meetingId,String HDToken,String accounts,ResponseListenerCommon listener);

    /**
     * Non-deprecated start call. It takes the context, user id, user type and token as
     * startMeeting does, in that order, and the rest is carried by params.
     */
    int startMeetingWithParams(Context context, String userId, int userType, String zoom_token, YSXStartMeetingParams params, YSXStartMeetingOptions options, YSXMessageListener listener);
    /**
     * Unlike joinMeeting, the display name, user id and token are not separate arguments here.
     */
    int joinMeetingWithParams(Context context,String meetingNo, int userType, YSXJoinMeetingParams params, YSXJoinMeetingOptions options, YSXMessageListener listener);
}
