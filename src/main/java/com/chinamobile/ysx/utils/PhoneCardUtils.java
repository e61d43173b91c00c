/*
 * Reads device and SIM identifiers. getDeviceId prefers the telephony device id and falls back to
 * the Android ID from secure settings when READ_PHONE_STATE is missing, the id is null or any call
 * throws; since getAndroidId returns "" instead of null, getDeviceId never returns null. getSimNum
 * returns the SIM serial number, or null when the permission is denied on API 23 and later.
 */
package com.chinamobile.ysx.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import androidx.core.app.ActivityCompat;

/**
 * 手机卡工具类
 */


public class PhoneCardUtils {


    public static String getDeviceId(Context context){
        String deviceID = "";
        try{
            TelephonyManager mTelephony =
                    (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (ActivityCompat.checkSelfPermission(context,  Manifest.permission.READ_PHONE_STATE)
                    != PackageManager.PERMISSION_GRANTED) {
                deviceID = getAndroidId(context);
            }else{
                // getDeviceId is called twice, once to test for null and once for the value.
                deviceID = mTelephony.getDeviceId()!=null ? mTelephony.getDeviceId():getAndroidId(context);
            }
        }catch(Exception e){
            // Also covers a SecurityException from getDeviceId and a null context.
            deviceID = getAndroidId(context);
        }
        return deviceID;
    }

    public static String getAndroidId(Context context){
        String androidID = "";
        try{
            androidID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            // getString returns null when the setting is absent; that becomes "".
            androidID = androidID != null ? androidID:"";
        }catch(Exception e){

        }
        return androidID;
    }


    public static String getSimNum(Context mContext) {
    String simNum = null;
    TelephonyManager telephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
    // Runtime permissions exist only from API 23, so older versions read the serial directly.
    // Exceptions here are not caught, unlike in getDeviceId.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        simNum = telephonyManager.getSimSerialNumber();
        return simNum;
    } else {
        simNum = telephonyManager.getSimSerialNumber();
        return simNum;
    }

}
}
