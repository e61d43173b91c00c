package com.chinamobile.ysx;

/**<p>原始音频数据源的入口类.
 */
 public interface IYSXSDKAudioRawDataHelper {
    /**订阅 原始的音频数据.
     * @param delegate 音频数据的代理类.
     * @see IYSXSDKAudioRawDataDelegate
     * @return 订阅结果.
     */
    YSXMobileRTCRawDataError subscribe(IYSXSDKAudioRawDataDelegate delegate);

    /**取消订阅 音频数据.
     * @return 取消订阅结果.
     */
    YSXMobileRTCRawDataError unSubscribe();
}
