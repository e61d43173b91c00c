package com.zalrelio.wy.XZjiningCommitteeMemberHome.net;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.MyApplication;

import java.io.File;

/**
 * Requests to the backend through OkGo. post sends a form POST to API.getSERVER() + path, tagged
 * with the path (see cancelTag), with the login headers when they are set.
 */
public class HttpUtil {

    public static void init(Context context) {
        OkGo.getInstance().init((Application) context.getApplicationContext());
    }

    public static PostRequest<String> post(String url, HttpParams params) {
        PostRequest<String> request = OkGo.<String>post(API.getSERVER() + url).tag(url).params(params);
        String authorization = MyApplication.getAuthorization();
        if (!TextUtils.isEmpty(authorization)) {
            request.headers("Authorization", authorization);
        }
        String token = MyApplication.getToken();
        if (!TextUtils.isEmpty(token)) {
            request.headers("token", token);
        }
        return request;
    }

    /** A download of a full file URL, tagged with that URL. */
    public static GetRequest<File> getFile(String url) {
        return OkGo.<File>get(url).tag(url);
    }

    public static void cancelTag(Object tag) {
        OkGo.getInstance().cancelTag(tag);
    }
}
