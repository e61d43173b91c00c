// Stand-in for OkGo's Request: collects tag, headers and params, then runs the call on okhttp3's
// enqueue and delivers the result to the Callback on the main thread.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Headers;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    protected final String url;
    protected final HttpParams params = new HttpParams();
    private final Headers.Builder headers = new Headers.Builder();
    private Object tag;

    protected Request(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.set(key, value);
        return (R) this;
    }

    public R params(HttpParams httpParams) {
        params.urlParams.putAll(httpParams.urlParams);
        return (R) this;
    }

    /** Method, address and body of the okhttp request; parameters with a null value are left out. */
    protected abstract okhttp3.Request.Builder build();

    /**
     * Unlike OkGo, whose callbacks also get onStart before the request and onFinish after it, this
     * stub calls only onSuccess or onError, and nothing at all once the call has been cancelled.
     */
    public void execute(final Callback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        okhttp3.Request request;
        try {
            request = build().headers(headers.build()).tag(tag).build();
        } catch (RuntimeException e) {
            main.post(() -> callback.onError(new Response<T>(null, e, 0)));
            return;
        }
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (!call.isCanceled()) main.post(() -> callback.onError(new Response<T>(null, e, 0)));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                final int code = response.code();
                try {
                    if (!response.isSuccessful()) throw new IOException("HTTP " + code + " " + response.message());
                    final T body = callback.convertResponse(response);
                    if (!call.isCanceled()) main.post(() -> callback.onSuccess(new Response<>(body, null, code)));
                } catch (Throwable e) {
                    if (!call.isCanceled()) main.post(() -> callback.onError(new Response<T>(null, e, code)));
                } finally {
                    response.close();
                }
            }
        });
    }
}
