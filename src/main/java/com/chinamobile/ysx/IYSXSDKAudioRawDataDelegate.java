package com.chinamobile.ysx;

/**
 * 音频数据源代理.
 * 实现此代理, 可以获取原始音频数据。
 * @see YSXSDKAudioRawData
 */
 public interface IYSXSDKAudioRawDataDelegate {
    /**
     * 单向音频数据回调.
     * @param rawData 音频数据信息.
     * @param user_id 当前人员的userId.
     * @see YSXSDKAudioRawData
     */
    void onOneWayAudioRawDataReceived(YSXSDKAudioRawData rawData, int user_id);

    /**
     * 合并音频数据的回调.
     * @param rawData 音频数据信息.
     * @see YSXSDKAudioRawData
     */
     void onMixedAudioRawDataReceived(YSXSDKAudioRawData rawData);
}
