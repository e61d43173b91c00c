// Part of the stand-in for the video-meeting SDK: dial-in countries of a meeting (none in the stand-in).
package us.zoom.sdk;

public class MobileRTCDialinCountry {
}
