// Part of the stand-in for the video-meeting SDK: options for ZoomSDK.initialize with a JWT.
package us.zoom.sdk;

public class ZoomSDKInitParams {
    public String jwtToken;
    public boolean enableLog;
    public int logSize;
    public String domain;
    public boolean autoRetryVerifyApp;
}
