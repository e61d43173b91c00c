/*
 * Code and message bean, filled by fastjson from server replies or built locally for failures.
 */
package com.chinamobile.ysx.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 服务器的通用应答 {"Code":..,"Message":..}, 也用于本地失败 (500 网络错误, 106 非主持人等).
 */
public class Result implements Serializable {
    private int Code;
    private String Msg;

    public int getCode() {
        return Code;
    }

    public void setCode(int code) {
        Code = code;
    }

    /**
     * JSONField on both accessors binds the JSON key Message to the Msg field when reading and
     * when writing.
     */
    @JSONField(name = "Message")
    public String getMsg() {
        return Msg;
    }

    @JSONField(name = "Message")
    public void setMsg(String msg) {
        Msg = msg;
    }
}
