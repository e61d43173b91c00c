/*
 * Holds shared string constants for logging: short tags that label log categories, and two header
 * templates meant for String.format. TRACEID is also the HTTP header name that OkHttpManage sets
 * and reads, so changing it changes the request header.
 */
package com.chinamobile.ysx.utils;

public interface MLogTagUtil {

    String ERROR = "ERROR";
    String ACTION = "action";
    String PARAMS = "params";
    String CONTACT = "contact";
    String TRACEID = "traceid";
    String MEETING = "meeting";
    String EVENT = "event";
    String HTTPAPI = "httpapi";
    String RESPONSE = "response";
    String REQUEST = "request";
    String FILEHEAD = "filehead";
    String ONCLICK = "onclick";
    String TIMEOUT = "timeout";
    String MEETING_CTRL = "meeting_ctrl";
    String IM = "im";

    /**
     * Takes 18 %s arguments in the order shown, from client version through language. Platform is
     * fixed text, each field starts with ";#" and the header ends with ";\n".
     */
    String loghead = "#AppName=ysxsdk "+
            ";#ClientVersion= %s "+
            ";#SystemVersion=%s "+
            ";#Platform=android "+
            ";#DeviceId= %s "+
            ";#Brand=%s "+
            ";#Type=%s "+
            ";#MANUFACTURER= %s "+
            ";#FINGERPRINT= %s "+
            ";#CPU_ABI= %s "+
            ";#Cpu Kernels= %s"+
            ";#Cpu Frequency= %s"+
            ";#IsRooted= %s"+
            ";#DisplaySize= %s"+
            ";#DisplayDensity= %s"+
            ";#ScreenCategory= %s"+
            ";#mcc= %s"+
            ";#mnc= %s"+
            ";#country= %s"+
            ";#language= %s"+

            ";\n";
    /**
     * Takes 5 %s arguments: client version, system version, client id, brand and type. Fields have
     * no ";" separator, so after clientId the next "#" follows the value directly.
     */
    String logheadsimple ="#AppName=ysxsdk"+
            "#ClientVersion= %s "+
            "#SystemVersion=%s "+
            "#Platform=android "+
            "#clientId= %s"+
            "#Brand=%s "+
            "#Type=%s "+

            "\n";
}
