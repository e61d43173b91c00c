package com.chinamobile.ysx;

/**
 * 视频原始数据类型
 *
 */
public enum YSXSDKRawDataType {
	/**
	 * 视频原始数据
	 */
	RAW_DATA_TYPE_VIDEO, 
	/**
	 * 共享视频原始数据
	 */
	RAW_DATA_TYPE_SHARE,
}
