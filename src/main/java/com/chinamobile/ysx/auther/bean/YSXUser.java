/*
 * Serializable set of user account data: identifiers, display name, PMI, a token with an int
 * Expires value, an IM password string and a trial flag. Each field has a direct getter and setter
 * with no checks, so values stay exactly as stored.
 */
package com.chinamobile.ysx.auther.bean;

import java.io.Serializable;

public class YSXUser implements Serializable {
	
	/**
	 * Object fields start as null, Expires as 0 and IsTrial as false.
	 */
	private String ApiTicket;
	private String HaveContacts;
	private String ZhumuId;
	private String UserId;
	private String Email;
	private String IMId;
	private String EnterpriseId;
	private String UserName;// 昵称
	private String PMI; // PMI号码
	private String Token;
	/**
	 * Expires is held as a raw int, with no unit or conversion applied here.
	 */
	private int Expires;
	private String IMPwd;
	private boolean IsTrial;

	/**
	 * The boolean uses isTrial and setTrial, so JavaBeans tools see a property named trial rather
	 * than IsTrial.
	 */
	public boolean isTrial() {
		return IsTrial;
	}

	public void setTrial(boolean trial) {
		IsTrial = trial;
	}

	public String getZhumuId() {
		return ZhumuId;
	}

	public String getApiTicket() {
		return ApiTicket;
	}

	public String getHaveContacts() {
		return HaveContacts;
	}

	public void setZhumuId(String zhumuId) {
		ZhumuId = zhumuId;
	}

	public void setApiTicket(String apiTicket) {
		this.ApiTicket = apiTicket;
	}

	public void setHaveContacts(String haveContacts) {
		HaveContacts = haveContacts;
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

	public void setIMId(String imId) {
		this.IMId = imId;
	}

	public String getIMId() {
		return IMId;
	}

	public void setEnterpriseId(String enterpriseId) {
		this.EnterpriseId = enterpriseId;
	}

	public String getEnterpriseId() {
		return EnterpriseId;
	}

	public void setUserName(String userName) {
		this.UserName = userName;
	}

	public String getUserName() {
		return UserName;
	}

	public void setPMI(String pmi) {
		this.PMI = pmi;
	}

	public String getPMI() {
		return PMI;
	}

	public void setToken(String token) {
		this.Token = token;
	}

	public String getToken() {
		return Token;
	}

	public void setExpires(int expires) {
		this.Expires = expires;
	}

	public int getExpires() {
		return Expires;
	}

	public void setIMPwd(String impwd) {
		this.IMPwd = impwd;
	}

	public String getIMPwd() {
		return IMPwd;
	}

}
