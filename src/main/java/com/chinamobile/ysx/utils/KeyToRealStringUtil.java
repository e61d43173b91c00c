/*
 * Decodes a byte array into a String with the platform's default charset; a null array throws
 * NullPointerException.
 */
package com.chinamobile.ysx.utils;

/**
 * 秘钥转化
 */

public class KeyToRealStringUtil {

    public static String keyToRealString(byte[] source){
        return new String(source);
    }
}
