/*
 * Sends POST requests through one shared OkHttpClient, reached via a lazily created singleton.
 * Each request method first builds the client, with a 60-second connect timeout, if no earlier
 * call has, then enqueues the call so it runs off the caller's thread. queryTimeLeft posts a form
 * with the UTC time and the user's token, parses the JSON reply, records the seconds in timeLeft
 * and reports through the listener. The two base methods post a JSON body built from a map or a
 * bean, tag it with a traceid header and pass the caller's Callback straight to OkHttp.
 */
package com.chinamobile.ysx.utils;

import com.alibaba.fastjson.JSON;
import com.chinamobile.ysx.YSXMeetingTimeCallBackListener;
import com.chinamobile.ysx.http.Httpurl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import com.chinamobile.ysx.utils.logging.Logcat;

import java.io.IOException;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * okhttp
 */

public class OkHttpManage {
    /**
     * Null until the first request method runs; after that all three methods reuse this client and
     * its connection pool.
     */
    private OkHttpClient okHttpClient;
    /**
     * Seconds from the last successful queryTimeLeft reply, 0 until one arrives; it is written on
     * OkHttp's callback thread.
     */
    public static int timeLeft;


    /**
     * The holder class is initialized on the first call, so the JVM creates the instance lazily
     * and exactly once.
     */
    public static OkHttpManage getInstance(){
        return OkhttpConstruct.okhttpManage;
    }



    public void queryTimeLeft(final YSXMeetingTimeCallBackListener countCallBackListener){
        if(okHttpClient == null){
            okHttpClient = new OkHttpClient.Builder()

                    //设置超时时间
                    .connectTimeout(60, TimeUnit.SECONDS)

                    .build();
        }
        FormBody requestBody = new FormBody.Builder()
                .add("UTCTime", LocalAndUTCFormatUtil.Local2UTC0())
                .add("Token", AppUtil.getInstance().getYSXUser().getToken()).build();
        final Request request = new Request.Builder()
                .url(Httpurl.url_getCanUseTime)
                .post(requestBody)
                .build();
        // Unlike the base methods, this request carries no traceid header, so the response log
        // below prints null where the trace id goes.
        Logcat.i(MLogTagUtil.REQUEST, Httpurl.url_getCanUseTime );
        // Both callbacks run on an OkHttp worker thread, not the caller's, so listener code that
        // updates views has to switch threads.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network errors and timeouts report code -1 with the exception text.
                countCallBackListener.countCallBackFail(-1,e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Only HTTP 200 reads the body; any other status closes the response and reports
                // the HTTP code and message.
                if (response.code() == HttpURLConnection.HTTP_OK){
                    String json = response.body().string();
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(json);
                        Logcat.i( MLogTagUtil.RESPONSE, Httpurl.url_getCanUseTime + " " + call.request().header(MLogTagUtil.TRACEID) + " " + jsonObject.toString() );
                        // optInt returns 0 for a missing or non-numeric key, so a reply without
                        // Code counts as success and a missing Data yields 0 seconds.
                        if (jsonObject.optInt("Code") == 0){
                            int seconds = jsonObject.optInt("Data");
                            timeLeft = seconds;
                            countCallBackListener.countCallBackSuccess(seconds);
                        }else{
                            // A nonzero Code reports -1 with the server's Message text.
                            countCallBackListener.countCallBackFail(-1,jsonObject.optString("Message") );
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A body that is not valid JSON also reports -1.
                        countCallBackListener.countCallBackFail(-1,e.toString());
                    }
                }else{
                    response.close();
                    // code() and message() remain readable after close(), which releases only the
                    // body.
                    countCallBackListener.countCallBackFail(response.code(),response.message() );
                }

            }
        });
    }


    /**
     * post请求
     * @param url 请求链接
     * @param map key-value的map
     */
    public void baseHttpRequest(String url, Map<String,Object> map, Callback callback){
        if(okHttpClient == null){
            okHttpClient = new OkHttpClient.Builder()

                    //设置超时时间
                    .connectTimeout(60, TimeUnit.SECONDS)

                    .build();
        }
        JSONObject jsonObject = new JSONObject();
        // A null map throws NullPointerException. An entry that put rejects is printed and left
        // out while the rest are still sent.
        for (Map.Entry<String,Object> item : map.entrySet()){
            try {
                jsonObject.put(item.getKey(),item.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        //设置请求类型是json
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());

        // The trace id is the send time in milliseconds, so two requests built in the same
        // millisecond share one.
        final Request request = new Request.Builder()
                .addHeader(MLogTagUtil.TRACEID,System.currentTimeMillis()+"")
                .url(url)
                .post(requestBody)
                .build();
        // The log line runs after enqueue, so the callback may fire before the request is logged.
        okHttpClient.newCall(request).enqueue(callback);
        Logcat.i(MLogTagUtil.REQUEST, url + " " + request.header(MLogTagUtil.TRACEID) + " " + jsonObject );
    }

    /**
     * 传入bean
     * @param url
     * @param t
     */
    public <T extends Serializable> void baseHttpRequestComplex(String url, T t, Callback callback){
        if(okHttpClient == null){
            okHttpClient = new OkHttpClient.Builder()

                    //设置超时时间
                    .connectTimeout(60, TimeUnit.SECONDS)

                    .build();
        }
        // fastjson serializes the bean's properties into the body; Serializable only bounds T and
        // plays no part in the JSON.
        String jsonstring = JSON.toJSONString(t);
        //设置请求类型是json
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                jsonstring);

        final Request request = new Request.Builder()
                .addHeader(MLogTagUtil.TRACEID,System.currentTimeMillis()+"")
                .url(url)
                .post(requestBody)
                .build();
        okHttpClient.newCall(request).enqueue(callback);
        // This log line has no trace id and passes the body through StringUtil.filerObject before
        // printing.
        Logcat.i(MLogTagUtil.REQUEST, url + StringUtil.filerObject(jsonstring));
    }




    /**
     * Holder idiom: okhttpManage is created when this class is first loaded, on the first
     * getInstance call.
     */
    private static class OkhttpConstruct{
        private static OkHttpManage okhttpManage = new OkHttpManage();
    }
}
