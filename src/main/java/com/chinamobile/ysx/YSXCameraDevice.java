/*
 * Holds one camera's id, name, type code and selection flag. All four are set once in the
 * constructor, and the class has no setters.
 */
package com.chinamobile.ysx;

public class YSXCameraDevice {

    public static int CAMERA_TYPE_FRONT = 0;
    public static int CAMERA_TYPE_BACK = 1;
    public  static int CAMERA_TYPE_UVC = 2;
    /**
     * The -1 default never survives, because the constructor always assigns the passed type.
     */
    private int mCameraType = -1;

    private String mDeviceId;
    private String mDeviceName;
    private boolean mSelectedDevice;

    public YSXCameraDevice(String deviceId, String deviceName, int type, boolean selected) {
        mDeviceId = deviceId;
        mDeviceName = deviceName;
        mSelectedDevice = selected;
        mCameraType = type;
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    public String getDeviceName() {
        return mDeviceName;
    }

    public boolean isSelectedDevice() {
        return mSelectedDevice;
    }
    public int getCameraType() {
        return mCameraType;
    }
}
