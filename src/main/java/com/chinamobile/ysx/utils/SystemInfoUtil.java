/*
 * Reports network operator codes and locale details. getMccAndMnc returns {"wifi", "NA"} when the
 * active network is Wi-Fi; otherwise it splits the telephony network operator string into MCC and
 * MNC. getCountryIso prefers the SIM's country and falls back to the default locale's country, and
 * getLanguage reads the default locale's language.
 */
package com.chinamobile.ysx.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import us.zoom.androidlib.util.CompatUtils;

/**
 * android获取MCC和MNC
 * 通过TelephonyManager.getNetworkOperator()，
 * 然后切割字符串就能得到想要的两个码。
 *
 */
public class SystemInfoUtil {
    public static String[] getMccAndMnc(Context context) {
        // Both slots start null and stay null if no TelephonyManager is available.
        String[] codes=new String[2];
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo ni = cm.getActiveNetworkInfo();
            if (ni != null) {
                int networkType = ni.getType();
                // Only the active network is checked; with no active network the method goes on to
                // the telephony lookup.
                if (networkType == ConnectivityManager.TYPE_WIFI) {
                    codes[0] = "wifi";
                    codes[1] = "NA";
                    return codes;
                }
            }
        }

        // Return MNC and MCC for LTE and other than Wifi network types
        TelephonyManager tel = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tel != null) {
            String networkOperator = tel.getNetworkOperator();
            // Only 5-character operator strings are split, the first 3 characters as MCC and the
            // last 2 as MNC, e.g. "12345" gives "123" and "45"; any other length, including an
            // empty string, gives "NA" for both.
            if (networkOperator != null && networkOperator.length() == 5) {
                codes[0] = networkOperator.substring(0, 3);
                codes[1] = networkOperator.substring(3);
            } else {
                codes[0] = "NA";
                codes[1] = "NA";
            }
        }
        return codes;
    }

    /**
     * 获取所在国家ISO CODE
     * @param context
     * @return 如果没有获取到国家码则返回空
     */
    public static String getCountryIso(Context context) {
        String countryIso = null;
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            countryIso = tm.getSimCountryIso();
            // An empty or null SIM ISO falls back to the default locale's country.
            if (countryIso == null || countryIso.length() == 0) {
                countryIso = CompatUtils.getLocalDefault().getCountry();
            }
        }
        // Null only when no TelephonyManager is available.
        return countryIso;
    }


    /**
     * 获取语言
     * @return
     */
    private static String getLanguage() {
        return CompatUtils.getLocalDefault().getLanguage();
    }
}
