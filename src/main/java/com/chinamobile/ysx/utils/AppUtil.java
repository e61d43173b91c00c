/*
 * Keeps the logged-in YSXUser in memory and as JSON under one preference key, so getYSXUser can
 * rebuild it after a restart. Both methods lock the singleton, which keeps the field and the
 * stored copy in step.
 */
package com.chinamobile.ysx.utils;

import com.alibaba.fastjson.JSON;
import com.chinamobile.ysx.auther.bean.YSXUser;

/**
 * 保存当前登录的 YSX 用户: 内存中一份, 并以 JSON 存入 PreferenceUtil, 进程重启后仍可读出.
 */
public class AppUtil {
    private static final String KEY_USER = "YSX_USER";
    private static final AppUtil instance = new AppUtil();
    private YSXUser ysxUser;

    public static AppUtil getInstance() {
        return instance;
    }

    public synchronized void saveYSXUser(YSXUser user) {
        ysxUser = user;
        // Saving null stores no JSON, so after a restart getYSXUser finds nothing and returns
        // null.
        PreferenceUtil.saveStringValue(KEY_USER, user == null ? null : JSON.toJSONString(user));
    }

    public synchronized YSXUser getYSXUser() {
        // The stored JSON is parsed only when the field is empty. The result is null if
        // PreferenceUtil was never initialized, because the read then yields the null default.
        if (ysxUser == null) {
            String json = PreferenceUtil.readStringValue(KEY_USER, null);
            if (!StringUtil.isEmptyOrNull(json)) {
                ysxUser = JSON.parseObject(json, YSXUser.class);
            }
        }
        return ysxUser;
    }
}
