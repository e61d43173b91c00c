package com.chinamobile.ysx;

/**<p>视频数据渲染入口类.
 */
 public interface IYSXSDKRenderer {
    /**订阅数据用户的user_id
     * @return userId
     */
    long          getUserId();

    /**得到原始数据的分辨率
     * @return 当前的分辨率.
     */
    YSXSDKVideoResolution getResolution();

    /**得到原始数据的类型
     * @return 原始数据的类型
     */
    YSXSDKRawDataType getRawDataType();

    /**设置订阅数据的分辨率.
     * @param resolution 分辨率
     */
    void setRawDataResolution(YSXSDKVideoResolution resolution);

    /**订阅原始数据.
     *
     * @param user_id 订阅数据的user_id
     * @param dataType 原始数据的类型
     * @return 订阅结果.
     * @see YSXSDKRawDataType
     * @see YSXMobileRTCRawDataError
     */
    YSXMobileRTCRawDataError subscribe(long user_id, YSXSDKRawDataType dataType);

    /**
     * 取消订阅.
     * @return 取消订阅结果.
     */
    YSXMobileRTCRawDataError unSubscribe();
}
