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
     * @param number
     * @param userName
     * @param isCallMe
     * @return
     */
    boolean dialOutUser(String number, String userName, boolean isCallMe);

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
     * @param meetingId
     * @param userType
     * @param meetingType
     * @param meetingNo
     * @param displayName
     * @param options
     * @param listener
     * @return
     */

    @Deprecated
    int startMeeting(Context context, String meetingId, int userType, int meetingType, String meetingNo, String displayName, YSXStartMeetingOptions options, YSXMessageListener listener);

    /**
     * 创建预定会议
     *
     * @param topic
     * @param agenda
     * @param password
     * @param participants
     * @param openHostVideo
     * @param openParticipantsVideo
     * @param duration
     * @param startTime
     * @param utcStartTime
     * @param token
     * @param callback
     */
    void createScheduledMeeting(String topic, String agenda, String password, String participants, String openHostVideo, String openParticipantsVideo, String duration, String startTime, String utcStartTime, String token, ResponseListenerCommon callback);

    /**
     * 删除预定会议
     *
     * @param meetingId
     * @param token
     * @param callback
     */
    void deleteMeeting(String meetingId, String token, ResponseListenerCommon callback);

    /**
     * 更新预定会议
     *
     * @param meetingId
     * @param topic
     * @param agenda
     * @param participants
     * @param openHostVideo
     * @param openParticipantsVideo
     * @param duration
     * @param startTime
     * @param utcStartTime
     * @param token
     * @param callback
     */

    void updateMeeting(String meetingId,
                       String topic,
                       String agenda,
                       String participants,
                       String openHostVideo,
                       String openParticipantsVideo,
                       String duration,
                       String startTime,
                       String utcStartTime,
                       String token,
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
     * @param meetingNo
     * @param token
     * @param listener
     */
    void getMeetingInfoByNo(String meetingNo, String token, ResponseListenerCommon listener);

    /**
     * 获取会议列表
     *
     * @param startDate
     * @param endDate
     * @param status
     * @param pageIndex
     * @param pageSize
     * @param token
     * @param listener
     */
    void listMeeting(String startDate, String endDate, int status, int pageIndex, int pageSize, String token, ResponseListenerCommon listener);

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
     * Takes the topic, agenda and participants of the instant meeting. All three are Strings, so
     * a swapped pair still compiles.
     */
    int startInstantMeeting(Context context, String topic, String agenda, String participants, YSXInstantMeetingOptions options, YSXMessageListener listener);

    boolean isDialOutInProgress();

    /***
     * 入会
     * @param context
     * @param meetingId
     * @param meetingNo
     * @param meetingType
     * @param displayName
     * @param password
     * @param options
     * @param listener
     * @return
     */
    @Deprecated
    int joinMeeting(Context context, String meetingId,
                    String meetingNo, int meetingType, String displayName, String password, YSXJoinMeetingOptions options,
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
     * The action is a plain int, and this interface declares no constants for it.
     */
    void postInviteAnswer(String meetingId,String meetingNo,int action,ResponseListenerCommon listener);

    /**
     * Takes the invited users before the token. The users are passed as one String.
     */
    void sendInvite(String meetingId,String toUsers,String token,ResponseListenerCommon listener);

    /**
     * Non-deprecated start call. It takes the context, meeting id, meeting type and meeting
     * number, and the rest is carried by params.
     */
    int startMeetingWithParams(Context context, String meetingId, int meetingType, String meetingNo, YSXStartMeetingParams params, YSXStartMeetingOptions options, YSXMessageListener listener);
    /**
     * Unlike joinMeeting, the meeting number, display name and password are not separate
     * arguments here: params carries them.
     */
    int joinMeetingWithParams(Context context,String meetingId, int meetingType, YSXJoinMeetingParams params, YSXJoinMeetingOptions options, YSXMessageListener listener);
}
