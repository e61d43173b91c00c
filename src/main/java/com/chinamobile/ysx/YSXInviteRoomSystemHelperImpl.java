/*
 * Adapts the us.zoom.sdk room-system invite helper to the YSX interfaces in both directions. Each
 * public call fetches the SDK helper afresh through the ZoomSDK singleton, and returns null or
 * false, or does nothing, when the SDK is not initialized. The class registers itself as the SDK
 * listener. It converts each SDK event enum to its YSX counterpart and forwards it to one stored
 * YSX listener. Device lists from the SDK are converted into a single list held in a field and
 * reused.
 */
package com.chinamobile.ysx;

import java.util.ArrayList;
import java.util.List;

import us.zoom.sdk.InviteRoomSystemHelper;
import us.zoom.sdk.InviteRoomSystemListener;
import us.zoom.sdk.MeetingService;
import us.zoom.sdk.RoomSystemDevice;
import us.zoom.sdk.ZoomSDK;

public class YSXInviteRoomSystemHelperImpl implements YSXInviteRoomSystemHelper, InviteRoomSystemListener {
    /**
     * Shared by every getRoomDevices call: it is created on first need and cleared before each
     * refill, so all callers get the same instance.
     */
    List<YSXRoomSystemDevice> YSXRoomSystemDeviceList;
    /**
     * Only one YSX listener is kept, so a second addEventListener call replaces the first.
     */
    YSXInviteRoomSystemListener ysxInviteRoomSystemListener;

    /**
     * Returns null until ZoomSDK reports it is initialized. Every public method checks for that
     * null through getInviteRoomSystemHelper.
     */
    private MeetingService getMeetingService() {
        MeetingService meetingService = null;
        ZoomSDK zoomSDK = ZoomSDK.getInstance();
        if (zoomSDK.isInitialized()) {
            meetingService = zoomSDK.getMeetingService();
        }
        return meetingService;
    }

    private InviteRoomSystemHelper getInviteRoomSystemHelper() {
        MeetingService meetingService = getMeetingService();
        if (meetingService == null) {
            return null;
        }
        return meetingService.getInviteRoomSystemHelper();
    }

    /**
     * The listener is stored before the SDK lookup. If the SDK is not yet initialized, the
     * listener is kept but this adapter is not registered with the SDK, and no events arrive until
     * addEventListener is called again.
     */
    @Override
    public void addEventListener(YSXInviteRoomSystemListener listener) {
        this.ysxInviteRoomSystemListener = listener;
        InviteRoomSystemHelper inviteRoomSystemHelper = getInviteRoomSystemHelper();
        if (inviteRoomSystemHelper != null)
            inviteRoomSystemHelper.addEventListener(this);
    }

    /**
     * Clears the stored listener whatever argument is passed, then unregisters this adapter when
     * an SDK helper is available.
     */
    @Override
    public void removeEventListener(YSXInviteRoomSystemListener listener) {
        this.ysxInviteRoomSystemListener = null;
        InviteRoomSystemHelper inviteRoomSystemHelper = getInviteRoomSystemHelper();
        if (inviteRoomSystemHelper != null)
            inviteRoomSystemHelper.removeEventListener(this);
    }

    /**
     * Passes the SDK's address array straight through; null also results when the SDK is not
     * initialized.
     */
    @Override
    public String[] getH323Address() {
        InviteRoomSystemHelper inviteRoomSystemHelper = getInviteRoomSystemHelper();
        if (inviteRoomSystemHelper != null) {
           return inviteRoomSystemHelper.getH323Address();
        }
        return null;
    }

    @Override
    public String getH323Password() {
        InviteRoomSystemHelper inviteRoomSystemHelper = getInviteRoomSystemHelper();
        if (inviteRoomSystemHelper != null) {
           return inviteRoomSystemHelper.getH323Password();
        }
        return null;
    }

    /**
     * False can mean that the SDK is not initialized or that the SDK call itself returned false.
     */
    @Override
    public boolean sendMeetingPairingCode(long meetingNumber, String pairingCode) {
        InviteRoomSystemHelper inviteRoomSystemHelper = getInviteRoomSystemHelper();
        if (inviteRoomSystemHelper != null) {
            return inviteRoomSystemHelper.sendMeetingPairingCode(meetingNumber, pairingCode);
        }
        return false;
    }

    @Override
    public boolean callOutRoomSystem(YSXRoomSystemDevice device) {
        InviteRoomSystemHelper inviteRoomSystemHelper = getInviteRoomSystemHelper();
        if (inviteRoomSystemHelper != null) {
            // The SDK call needs its own device type, so five fields are copied one by one into a
            // fresh SDK object. A field added to YSXRoomSystemDevice is not sent unless it is
            // copied here too.
            RoomSystemDevice roomSystemDevice = new RoomSystemDevice();
            roomSystemDevice.setDeviceType(device.getDeviceType());
            roomSystemDevice.setIp(device.getIp());
            roomSystemDevice.setE164num(device.getE164num());
            roomSystemDevice.setName(device.getName());
            roomSystemDevice.setEncrypt(device.getEncrypt());

            return inviteRoomSystemHelper.callOutRoomSystem(roomSystemDevice);
        }
        return false;
    }

    @Override
    public boolean cancelCallOutRoomSystem() {
        InviteRoomSystemHelper inviteRoomSystemHelper = getInviteRoomSystemHelper();
        if (inviteRoomSystemHelper != null) {
            return inviteRoomSystemHelper.cancelCallOutRoomSystem();
        }
        return false;
    }

    /**
     * The list returned is the shared field, so the next call overwrites it.
     */
    @Override
    public List<YSXRoomSystemDevice> getRoomDevices() {
        InviteRoomSystemHelper inviteRoomSystemHelper = getInviteRoomSystemHelper();
        if (inviteRoomSystemHelper != null) {
            return transferRoomSystemDeviceList(inviteRoomSystemHelper.getRoomDevices());
        }
        return null;
    }

    /**
     * SDK callback: maps the status and hands it to the listener set by addEventListener. For
     * example, SDK CallOutRoomSystem_Ring becomes YSX CallOutRoomSystem_Ring.
     */
    @Override
    public void onCallOutRoomSystemStatusChanged(InviteRoomSystemHelper.CallOutRoomSystemStatus status) {
        ysxInviteRoomSystemListener.onCallOutRoomSystemStatusChanged(transferCalloutRoomSystemStatus(status));
    }

    /**
     * Same path for pairing results; meetingUniqueId is forwarded unchanged.
     */
    @Override
    public void onParingRoomSystemResult(InviteRoomSystemHelper.PairingRoomSystemResult result, long meetingUniqueId) {
        ysxInviteRoomSystemListener.onParingRoomSystemResult(transferPairingRoomSystemResult(result),meetingUniqueId);
    }
    /**
     * A null input gives null rather than an empty list, while an empty input gives the shared
     * list emptied.
     */
    private List<YSXRoomSystemDevice> transferRoomSystemDeviceList(List<RoomSystemDevice> zmRoomSystemDeviceList) {
        if (zmRoomSystemDeviceList == null) {
            return null;
        }
        if (YSXRoomSystemDeviceList == null) {
            YSXRoomSystemDeviceList = new ArrayList<>();
        }
        // Clearing first drops the devices from the previous call, so three SDK devices after an
        // earlier five leave exactly three entries.
        YSXRoomSystemDeviceList.clear();
        for (RoomSystemDevice zmRoomSystemDevice : zmRoomSystemDeviceList) {
            YSXRoomSystemDevice ysxRoomSystemDevice = new YSXRoomSystemDevice(
                    zmRoomSystemDevice.getName(), zmRoomSystemDevice.getIp(), zmRoomSystemDevice.getE164num(),
                    zmRoomSystemDevice.getDeviceType(), zmRoomSystemDevice.getEncrypt());
            YSXRoomSystemDeviceList.add(ysxRoomSystemDevice);
        }

        return YSXRoomSystemDeviceList;
    }

    private YSXInviteRoomSystemHelper.CallOutRoomSystemStatus transferCalloutRoomSystemStatus(InviteRoomSystemHelper.CallOutRoomSystemStatus status) {
        // Starts at Failed, so an SDK value that matches none of the five cases reaches the
        // listener as Failed.
        YSXInviteRoomSystemHelper.CallOutRoomSystemStatus ysxStatus = YSXInviteRoomSystemHelper.CallOutRoomSystemStatus.CallOutRoomSystem_Failed;
        switch (status) {
            case CallOutRoomSystem_Unknown:
                ysxStatus = YSXInviteRoomSystemHelper.CallOutRoomSystemStatus.CallOutRoomSystem_Unknown;
                break;
            case CallOutRoomSystem_Success:
                ysxStatus = YSXInviteRoomSystemHelper.CallOutRoomSystemStatus.CallOutRoomSystem_Success;
                break;
            case CallOutRoomSystem_Ring:
                ysxStatus = YSXInviteRoomSystemHelper.CallOutRoomSystemStatus.CallOutRoomSystem_Ring;
                break;
            case CallOutRoomSystem_Timeout:
                ysxStatus = YSXInviteRoomSystemHelper.CallOutRoomSystemStatus.CallOutRoomSystem_Timeout;
                break;
            case CallOutRoomSystem_Failed:
                ysxStatus = YSXInviteRoomSystemHelper.CallOutRoomSystemStatus.CallOutRoomSystem_Failed;
                break;
        }
        return ysxStatus;
    }

    private YSXInviteRoomSystemHelper.PairingRoomSystemResult transferPairingRoomSystemResult(InviteRoomSystemHelper.PairingRoomSystemResult result) {
        // Starts at Unknown, so an SDK result that matches none of the six cases is reported as
        // Unknown.
        YSXInviteRoomSystemHelper.PairingRoomSystemResult ysxResult = YSXInviteRoomSystemHelper.PairingRoomSystemResult.PairingRoomSystem_Unknown;
        switch (result) {
            case PairingRoomSystem_Unknown:
                ysxResult = YSXInviteRoomSystemHelper.PairingRoomSystemResult.PairingRoomSystem_Unknown;
                break;
            case PairingRoomSystem_Success:
                ysxResult = YSXInviteRoomSystemHelper.PairingRoomSystemResult.PairingRoomSystem_Success;
                break;
            case PairingRoomSystem_Meeting_Not_Exist:
                ysxResult = YSXInviteRoomSystemHelper.PairingRoomSystemResult.PairingRoomSystem_Meeting_Not_Exist;
                break;
            case PairingRoomSystem_Paringcode_Not_Exist:
                ysxResult = YSXInviteRoomSystemHelper.PairingRoomSystemResult.PairingRoomSystem_Paringcode_Not_Exist;
                break;
            case PairingRoomSystem_No_Privilege:
                ysxResult = YSXInviteRoomSystemHelper.PairingRoomSystemResult.PairingRoomSystem_No_Privilege;
                break;
            case PairingRoomSystem_Other_Error:
                ysxResult = YSXInviteRoomSystemHelper.PairingRoomSystemResult.PairingRoomSystem_Other_Error;
                break;
        }
        return ysxResult;
    }
}
