/*
 * Serializable holder for details of a SIP device tied to a meeting: meeting number, send time,
 * device type, IP, result text and device name, each with a plain getter and setter.
 */
package com.chinamobile.ysx.auther;

import java.io.Serializable;

/**
 * Sip设备的信息
 */
public class SipDeviceInfo implements Serializable {
	/**
	 * Strings start as empty and numbers as 0, so the getters return "" or 0 rather than null
	 * until a setter stores something else.
	 */
	private long meetingNo = 0;
	private String sendTime = "";
	private int deviceType = 0;
	private String ip = "";
	private String result = "";
	private String DeviceName = "";
	
	public String getDeviceName() {     
	    return DeviceName;      
	}       
	        
	public void setDeviceName(String DeviceName) {      
	    this.DeviceName = DeviceName;       
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public String getIp() {
		return ip;
	}

	public void setDeviceType(int deviceType) {
		this.deviceType = deviceType;
	}

	public int getDeviceType() {
		return deviceType;
	}

	public void setSendTime(String sendTime) {
		this.sendTime = sendTime;
	}

	public String getSendTime() {
		return sendTime;
	}

	public void setMeetingNo(long meetingNo) {
		this.meetingNo = meetingNo;
	}

	public long getMeetingNo() {
		return meetingNo;
	}

}
