/*
 * Formats the current instant as UTC wall-clock text "yyyy-MM-dd HH:mm:ss" with a new formatter
 * per call. The US locale keeps the digits ASCII whatever the device language.
 */
package com.chinamobile.ysx.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class LocalAndUTCFormatUtil {
    /** 当前时间的 UTC 表示, "yyyy-MM-dd HH:mm:ss" */
    public static String Local2UTC0() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }
}
