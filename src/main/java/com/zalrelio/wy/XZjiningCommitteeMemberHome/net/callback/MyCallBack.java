package com.zalrelio.wy.XZjiningCommitteeMemberHome.net.callback;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Parses the answer text into T (the type argument of the anonymous subclass, or the type given),
 * normally a BaseResult. A BaseResult with code 200 goes to success, any other code to error(msg);
 * a network failure or unreadable answer goes to error with its message. Both run on the main thread.
 */
public abstract class MyCallBack<T> extends StringCallback {

    private final Type type;

    protected MyCallBack() {
        type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    /** For a subclass whose own type argument is a type variable: T as a type. */
    protected MyCallBack(Type type) {
        this.type = type;
    }

    public abstract void success(T body);

    public abstract void error(String msg);

    @Override
    public void onSuccess(Response<String> response) {
        T result;
        try {
            result = JSON.parseObject(response.body(), type);
        } catch (Exception e) {
            error(e.getMessage());
            return;
        }
        if (result == null) {
            error("服务器没有返回数据");
        } else if (result instanceof BaseResult && ((BaseResult) result).getCode() != 200) {
            error(((BaseResult) result).getMsg());
        } else {
            success(result);
        }
    }

    @Override
    public void onError(Response<String> response) {
        Throwable e = response.getException();
        error(e != null ? e.getMessage() : "请求失败：" + response.code());
    }
}
