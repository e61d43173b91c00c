// Stand-in for OkGo's Callback: convertResponse runs on okhttp's thread, the rest on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

public interface Callback<T> {
    T convertResponse(okhttp3.Response response) throws Throwable;

    void onSuccess(Response<T> response);

    /** A non-2xx status, an I/O failure or an exception from convertResponse. */
    void onError(Response<T> response);

    void downloadProgress(Progress progress);
}
