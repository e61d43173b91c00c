// Part of the stand-in for the video-meeting SDK: result of raw-data calls (the helpers return its ordinal; other codes follow the callers' mapping).
package us.zoom.sdk;

public enum MobileRTCRawDataError {
    MobileRTCRawData_Success
}
