// Stand-in for the Pgyer (蒲公英) app-distribution SDK: asks the backend's version endpoint for the newest build.
package com.pgyer.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class Pgyer {

    /** The newest build, or why it could not be had; called on the main thread. */
    public interface UpdateListener {
        void onUpdate(int versionCode, String versionName, String downloadUrl, String description);

        void onFail(String msg);
    }

    private static Context sContext;
    private static OkHttpClient sClient;

    public static synchronized void init(Context context) {
        if (sClient == null) {
            sContext = context;
            sClient = new OkHttpClient();
        }
    }

    /** POSTs to versionUrl; the answer is {"code":200,"data":{"versionCode",..}}. */
    public static void checkUpdate(String versionUrl, UpdateListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        if (sContext == null) {
            listener.onFail("Pgyer is not initialised");
            return;
        }
        Request request = new Request.Builder().url(versionUrl).post(new FormBody.Builder().build()).build();
        sClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> listener.onFail(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject answer = new JSONObject(response.body().string());
                    if (answer.optInt("code") != 200) {
                        main.post(() -> listener.onFail(answer.optString("msg")));
                        return;
                    }
                    JSONObject data = answer.getJSONObject("data");
                    main.post(() -> listener.onUpdate(data.optInt("versionCode"), data.optString("versionName"),
                            data.optString("downloadUrl"), data.optString("updateDescription")));
                } catch (Exception e) {
                    main.post(() -> listener.onFail(e.getMessage()));
                } finally {
                    response.close();
                }
            }
        });
    }
}
