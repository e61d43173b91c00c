/*
 * Resolutions for raw-data subscriptions, each with the number that is sent to the native
 * subscribe call. fromValue turns 0 through 3 back into a resolution, and any other number, such
 * as 7, falls back to 90P.
 */
package com.chinamobile.ysx;

/**
 * 原始数据分辨率
 *
 */
public enum YSXSDKVideoResolution {
	/**
	 * 90P
	 */
	VideoResolution_90P(0),
	/**
	 * 180P
	 */
	VideoResolution_180P(1),
	/**
	 * 360P
	 */
	VideoResolution_360P(2),
	/**
	 * 720P
	 */
	VideoResolution_720P(3);

	private int value;

	private YSXSDKVideoResolution(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	public static YSXSDKVideoResolution fromValue(int value) {
		switch (value) {
			case 0 :
				return VideoResolution_90P;
			case 1 :
				return VideoResolution_180P;
			case 2 :
				return VideoResolution_360P;
			case 3 :
				return VideoResolution_720P;
		}
		return VideoResolution_90P;
	}
}
