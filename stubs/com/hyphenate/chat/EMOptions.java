// Stand-in for the Easemob/Hyphenate IM SDK's EMOptions: the settings EMClient.init takes.
package com.hyphenate.chat;

import com.hyphenate.push.EMPushConfig;

public class EMOptions {
    EMPushConfig pushConfig;
    String appKey;
    boolean acceptInvitationAlways = true;
    boolean autoLogin = true;

    public void setPushConfig(EMPushConfig pushConfig) {
        this.pushConfig = pushConfig;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setAcceptInvitationAlways(boolean value) {
        acceptInvitationAlways = value;
    }

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }
}
