/*
 * Carries offline push credentials for IMSdkUtil.initIM, which enables push providers only when
 * both SENDERID and MI_PUSH_APP_KEY are non-empty; unset fields stay null, which counts as empty.
 */
package com.chinamobile.ysx.iminterface;

public class IMOflineLinePushConfig {
    public void setMI_PUSH_APPID(String MI_PUSH_APPID) {
        this.MI_PUSH_APPID = MI_PUSH_APPID;
    }

    private String MI_PUSH_APPID;

    public void setMI_PUSH_APP_KEY(String MI_PUSH_APP_KEY) {
        this.MI_PUSH_APP_KEY = MI_PUSH_APP_KEY;
    }

    public void setSENDERID(String SENDERID) {
        this.SENDERID = SENDERID;
    }

    private String MI_PUSH_APP_KEY;

    public String getMI_PUSH_APPID() {
        return MI_PUSH_APPID;
    }

    public String getMI_PUSH_APP_KEY() {
        return MI_PUSH_APP_KEY;
    }

    public String getSENDERID() {
        return SENDERID;
    }

    private String SENDERID;
}
