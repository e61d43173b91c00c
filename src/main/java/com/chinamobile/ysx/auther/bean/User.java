/*
 * Serializable record of a signed-in user's identifiers and profile strings, filled through
 * setters and read through getters. PMI is the exception: its accessors are private, so outside
 * code sees it only through toString.
 */
package com.chinamobile.ysx.auther.bean;

import java.io.Serializable;

public class User implements Serializable {
    /**
     * A fixed serialVersionUID keeps streams written before a compatible field change readable,
     * instead of failing on a recomputed ID.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Every field starts as null until its setter runs.
     */
    private String ApiTicket;
    private String EnterpriseId;
    private String ZhumuId;
    private String UserToken;
    private String IMId;
    private String UserName;// 昵称
    private String PMI; // PMI号码
    private String UserId;
    private String Email;

    public void setApiTicket(String apiTicket) {
        this.ApiTicket = apiTicket;
    }

    public String getApiTicket() {
        return ApiTicket;
    }

    public void setEnterpriseId(String enterpriseId) {
        this.EnterpriseId = enterpriseId;
    }

    public String getEnterpriseId() {
        return EnterpriseId;
    }

    public void setZhumuId(String zhumuId) {
        this.ZhumuId = zhumuId;
    }

    public String getZhumuId() {
        return ZhumuId;
    }

    public void setUserToken(String userToken) {
        this.UserToken = userToken;
    }

    public String getUserToken() {
        return UserToken;
    }

    public void setIMId(String imId) {
        this.IMId = imId;
    }

    public String getIMId() {
        return IMId;
    }

    public void setUserName(String userName) {
        this.UserName = userName;
    }

    public String getUserName() {
        return UserName;
    }

    private void setPMI(String pmi) {
        this.PMI = pmi;
    }

    private String getPMI() {
        return PMI;
    }

    public void setUserId(String userId) {
        this.UserId = userId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setEmail(String email) {
        this.Email = email;
    }

    public String getEmail() {
        return Email;
    }

    /**
     * Joins all nine fields in declaration order as label:value pairs and prints null for unset
     * ones. The separator before PMI is a full-width comma, unlike the others.
     */
    @Override
    public String toString() {
        return "  ApiTicket:" + ApiTicket + ",  EnterpriseId:" + EnterpriseId
                + ",  ZhumuId:" + ZhumuId + ",  UserToken:" + UserToken
                + ",  IMId:" + IMId + ",  UserName:" + UserName + "，  PMI:" + PMI
                + ",  UserId:" + UserId + ",  Email:" + Email;
    }
}
