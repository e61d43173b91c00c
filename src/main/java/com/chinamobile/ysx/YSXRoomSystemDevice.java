/*
 * Describes a room system device by its name, IP, E.164 number, device type and encryption mode.
 * It derives an address and a display name from whichever of those strings are non-empty.
 */
package com.chinamobile.ysx;

import us.zoom.androidlib.util.StringUtil;

public class YSXRoomSystemDevice {



	public static final int ROOMDEVICE_H323 = 1;
	public static final int ROOMDEVICE_SIP = 2;
	public static final int ROOMDEVICE_BOTH = 3;

	public static final int ROOMENCRYPT_NO = 0;
	public static final int ROOMENCRYPT_YES = 1;
	public static final int ROOMENCRYPT_AUTO = 2;

	private String mName;
	private String mIp;
	private String mE164num;
	/**
	 * A no-argument instance defaults to ROOMDEVICE_H323 and ROOMENCRYPT_AUTO. The five-argument
	 * constructor and the setters accept any int without checking it against the constants.
	 */
	private int mDeviceType = ROOMDEVICE_H323;
	private int mEncrypt = ROOMENCRYPT_AUTO;
	
	public YSXRoomSystemDevice() {

	}

	public YSXRoomSystemDevice(String name, String ip, String e164num, int type,
							int encrypt) {
		mName = name;
		mIp = ip;
		mE164num = e164num;
		mDeviceType = type;
		mEncrypt = encrypt;
	}

	public String getName() {
		return mName;
	}

	public void setName(String mName) {
		this.mName = mName;
	}

	public String getIp() {
		return mIp;
	}

	public void setIp(String mIp) {
		this.mIp = mIp;
	}

	public String getE164num() {
		return mE164num;
	}

	public void setE164num(String mE164num) {
		this.mE164num = mE164num;
	}

	public int getDeviceType() {
		return mDeviceType;
	}

	public void setDeviceType(int mDeviceType) {
		this.mDeviceType = mDeviceType;
	}

	public int getEncrypt() {
		return mEncrypt;
	}

	public void setEncrypt(int mEncrypt) {
		this.mEncrypt = mEncrypt;
	}
	
	/**
	 * Prefers the IP, then the E.164 number, and returns an empty string rather than null when
	 * both are null or empty. For example, a null IP and an e164num of "12345" give "12345".
	 */
	public String getAddress() {
		if (!StringUtil.isEmptyOrNull(mIp)) {
			return mIp;
		} else if (!StringUtil.isEmptyOrNull(mE164num)) {
			return mE164num;
		}
		
		return "";
	}
	
	/**
	 * Falls back to getAddress when the name is null or empty, so this method never returns null
	 * either.
	 */
	public String getDisplayName() {
		if (!StringUtil.isEmptyOrNull(mName)) {
			return mName;
		}
		
		return getAddress();
	}
}
