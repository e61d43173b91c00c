// Stand-in for OkGo's Response: the converted body of a finished request, or the failure that ended it.
package com.lzy.okgo.model;

public final class Response<T> {
    private final T body;
    private final Throwable exception;
    private final int code;

    public Response(T body, Throwable exception, int code) {
        this.body = body;
        this.exception = exception;
        this.code = code;
    }

    public T body() {
        return body;
    }

    public Throwable getException() {
        return exception;
    }

    /** The HTTP status, or 0 when no answer came. */
    public int code() {
        return code;
    }

    public boolean isSuccessful() {
        return exception == null;
    }
}
