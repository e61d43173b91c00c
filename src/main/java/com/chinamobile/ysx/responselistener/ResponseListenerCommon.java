package com.chinamobile.ysx.responselistener;

import com.chinamobile.ysx.bean.Result;

/**
 * 会议服务器接口的回调. onResponse 收到解析后的应答对象 (各接口类型不同), 网络失败时 onFailure.
 */
public interface ResponseListenerCommon {
    void onResponse(Object response);

    void onFailure(Result result);
}
