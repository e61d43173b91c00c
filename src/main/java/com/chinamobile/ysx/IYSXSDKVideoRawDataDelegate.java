package com.chinamobile.ysx;

/**
 * <p>视频数据源代理.
 * <p>实现此代理, 可以获取原始的视频数据</p>
 * @see YSXSDKVideoRawData
 */
public interface  IYSXSDKVideoRawDataDelegate {
    /**
     * 原始数据订阅状态变化时回调.
     * @param userRawDataStatus  通知更改后的原始数据使用状态.
     * @see UserRawDataStatus
     */
    void onUserRawDataStatusChanged(UserRawDataStatus userRawDataStatus);


    /**
     * <p>获取视频原始数据</p>
     * @param videoRawData 视频原始数据
     */
    void onVideoRawDataFrame(YSXSDKVideoRawData videoRawData);

    /**原始数据的订阅状态
     */
    enum UserRawDataStatus
    {
        /**
         * Reported through onUserRawDataStatusChanged when raw data for a subscription turns on or
         * off.
         */
        RawData_On,
        RawData_Off,
    }

}
