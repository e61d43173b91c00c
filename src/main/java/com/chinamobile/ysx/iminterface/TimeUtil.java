/*
 * Turns a notice's send-time text into epoch millis and tests whether it is within one minute of
 * the device clock. Callers parse with formatTime first and pass the result to isHuanxinImNotify.
 */
package com.chinamobile.ysx.iminterface;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * IM 通知的时效判断. SendTime 为本地时间 "yyyy-MM-dd HH:mm:ss".
 */
public class TimeUtil {
    /** 通知在发送后多长时间内有效 */
    public static final long NOTIFY_VALID_MILLIS = 60 * 1000L;

    /** 解析 SendTime, 无法解析时返回 0 */
    public static long formatTime(String sendTime) {
        if (sendTime == null) {
            return 0;
        }
        try {
            // A new formatter per call avoids sharing a SimpleDateFormat between threads; trim
            // drops stray surrounding whitespace.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(sendTime.trim()).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** 通知是否仍然有效 (发送时间与当前时间相差不超过 NOTIFY_VALID_MILLIS) */
    public static boolean isHuanxinImNotify(long sendTimeMillis) {
        // The 0 from unparseable text fails the > 0 test. abs also accepts times ahead of the
        // clock, so a time 30 s in the future counts as valid.
        return sendTimeMillis > 0 && Math.abs(System.currentTimeMillis() - sendTimeMillis) <= NOTIFY_VALID_MILLIS;
    }
}
