// Stand-in for the Huawei meeting SDK's PasswordJoinConfParam: what a join by conference id and
// password asks for.
package com.huawei.cloudlink.openapi.api.param;

public class PasswordJoinConfParam {
    private String confId;
    private String nickname;
    private String password;
    private boolean cameraOn;
    private boolean micOn;

    public PasswordJoinConfParam setConfId(String confId) {
        this.confId = confId;
        return this;
    }

    public PasswordJoinConfParam setNickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    public PasswordJoinConfParam setCameraOn(boolean cameraOn) {
        this.cameraOn = cameraOn;
        return this;
    }

    public PasswordJoinConfParam setMicOn(boolean micOn) {
        this.micOn = micOn;
        return this;
    }

    public PasswordJoinConfParam setPassword(String password) {
        this.password = password;
        return this;
    }

    public String getConfId() {
        return confId;
    }
}
