/*
 * Names the two environment codes that Httpurl compares YSXSdk.envirment with.
 */
package com.chinamobile.ysx.http;

public interface Enviroment {
    /**
     * 测试环境
     */
    public int ENV_DEBUG = 0;

    /**
     * 生产环境
     */
    public int ENV_RELEASE = 1;
}
