/*
 * Formats epoch milliseconds as yyyy-MM-dd HH:mm:ss in the device time zone, using a new formatter
 * on each call.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    public static String millis2String(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(millis));
    }
}
