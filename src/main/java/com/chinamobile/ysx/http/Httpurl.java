/*
 * Holds the server endpoint addresses as interface constants, each built by appending a service
 * path to the base url_contract. Interface fields are static final and are set once, when Httpurl
 * is first used, so the base and every address built from it stay fixed from then on.
 */
package com.chinamobile.ysx.http;

import com.chinamobile.ysx.YSXSdk;

public interface Httpurl {

    /**
     * A set ysx.server system property overrides the base. Otherwise YSXSdk.envirment picks the
     * release host when it equals ENV_RELEASE, and the test host for any other value, including
     * ENV_DEBUG. Set either one before Httpurl is first touched, because later changes are not
     * seen.
     */
    public String url_contract = System.getProperty("ysx.server", YSXSdk.envirment== Enviroment.ENV_RELEASE?"https://api.release.example/c20":"https://api.test.example/c20");

    /**
     * 配置相关
     */
    public String url_getconfig = url_contract + "/config/getConfig";
    /**
     * 用户相关
     */
    public String url_loginByPwd = url_contract + "/user/loginByPwd";//通过账号密码登录
    /**
     * Logout posts to the offline path of the user service.
     */
    public String url_logout = url_contract + "/user/offline";
    public String url_loginByToken = url_contract + "/user/loginByToken";//通过token登录

    /**
     * 会议相关
     */
    public String url_getCanUseTime = url_contract + "/meeting/getCanUseTime ";
    public String url_createInstanceMeeting = url_contract + "/meeting/createInstantMeeting";//创建即时会议
    public String url_metting_status_change = url_contract + "/meeting/meetingStatusChange";//会议状态改变上报服务器状态
    public String url_inviteAnswer = url_contract + "/meeting/inviteAnswer";//邀请应答
    public String url_getJoinMeetingInfo = url_contract + "/meeting/getJoinMeetingInfo";
    public String url_sendInvite = url_contract + "/meeting/sendInvite";
    public String url_createScheduledMeeting = url_contract + "/meeting/createScheduledMeeting";
    public String url_getMeetingInfo = url_contract + "/meeting/get";
    public String url_getMeetingStatus = url_contract + "/meeting/getMeetingStatus";
    public String url_updateMeeting = url_contract + "/meeting/update";
    public String url_deleteMeeting = url_contract + "/meeting/delete";
    public String url_getmeetinglist = url_contract + "/meeting/list";
    public String url_user_status_change = url_contract + "/meeting/userStatusChange";
    public String url_check_is_limit = url_contract + "/meeting/checkIsLimit";
    public String url_get_meeting_by_no = url_contract + "/meeting/getMeetingByNo";


    /**
     * 直播相关
     */
    public String url_webinar_create_scheduleMeeting = url_contract + "/webinar/create";
    public String url_webinar_update_Meeting = url_contract + "/webinar/update";
    public String url_webinar_sendinvite = url_contract + "/webinar/sendInvite";
    public String url_webinar_cancel = url_contract + "/webinar/cancel";

    /**
     * 云纪录
     */
    public String url_cloudrecord_get_ec_storage = url_contract + "/cloudrecord/GetEcStorage";
    public String url_cloudrecord_get_mymeeting_records = url_contract + "/cloudrecord/GetMyMeetingRecord";
    public String url_cloudrecord_get_files_by_meetingid = url_contract + "/cloudrecord/GetFilesByMeetingId";
    public String url_cloudrecord_delete_by_meetingid = url_contract + "/cloudrecord/DeleteByMeetingId";
    public String url_cloudrecord_delete_by_fileid = url_contract + "/cloudrecord/DeleteByFileId";
    /**
     * Listed with the cloud record addresses but built on the meeting path.
     */
    public String url_report_meeting_user_status = url_contract + "/meeting/reportMeetingUserStatus";
}
