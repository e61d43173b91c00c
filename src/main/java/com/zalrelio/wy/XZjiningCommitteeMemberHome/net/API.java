package com.zalrelio.wy.XZjiningCommitteeMemberHome.net;

import com.zalrelio.wy.XZjiningCommitteeMemberHome.utils.SPUtils;

/**
 * Backend paths. Each request goes to getSERVER() + path; the server address is the one saved on the
 * server-selection screen (store "API", key INPUTAPIADDRESS), read at every call.
 */
public class API {

    public static String getSERVER() {
        return SPUtils.getInstance("API").getString("INPUTAPIADDRESS", "https://server.example:18081");
    }

    /** The H5 page of a studio, opened from the QR code on the studio page. */
    public static String getServerForH5() {
        return getSERVER() + "/h5/studio.html";
    }

    public static final String NO_LOGIN = "/sys/noLogin";
    public static final String SHORT_CODE = "/sys/shortCode";
    public static final String SYS_LOGIN = "/sys/login";
    public static final String SYS_CHANGEAREA = "/sys/changeArea";
    public static final String STUDIO_USER_LIST = "/studio/list";
    public static final String STUDIO_DETAIL = "/studio/detail";
    public static final String DUTY_MSG = "/message/list";
    public static final String DUTY_MSG_DETAIL = "/message/detail";
    public static final String COMMITTEESTATION_ADD = "/message/reply";
    public static final String GET_YSX_TOKEN = "/ysx/token";
    public static final String GET_NEWSRISE = "/news/columns";
    public static final String NEWS_LIST = "/news/list";
    public static final String NOTICE_LIST = "/notice/list";
    public static final String NOTICE_DETAIL = "/notice/detail";
    public static final String WORK_DYNAMICS_LIST = "/workDynamics/list";
    public static final String WORK_SYSTEM_LIST = "/workSystem/list";
    public static final String COMMITTEE_LIST = "/committee/list";
    public static final String SY_BOOK_LIST_TYPEFOUR = "/book/typeFour";
    public static final String BOOK_LIST = "/book/list";
    public static final String BOOK_SEARCH = "/book/search";
    public static final String BOOK_DETAIL = "/book/detail";
    public static final String MEETING_LIST = "/meeting/list";
    public static final String MEETING_DETAIL = "/meeting/detail";
    public static final String MEETING_CONTROL_LIVE = "/meeting/controlLive";
    public static final String APP_VERSION = "/app/version";
}
