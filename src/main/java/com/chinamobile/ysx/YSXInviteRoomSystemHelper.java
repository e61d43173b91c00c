/*
 * Brings a room system into the meeting in one of two ways: calling a device taken from
 * getRoomDevices, or sending a pairing code for a meeting number. The H.323 addresses and password
 * are also exposed. Outcomes arrive through YSXInviteRoomSystemListener.
 */
package com.chinamobile.ysx;

import java.util.List;

/**
 * 邀请会议室系统 (H.323/SIP) 入会.
 */
public interface YSXInviteRoomSystemHelper {
    enum CallOutRoomSystemStatus {
        CallOutRoomSystem_Unknown,
        CallOutRoomSystem_Success,
        CallOutRoomSystem_Ring,
        CallOutRoomSystem_Timeout,
        CallOutRoomSystem_Failed
    }

    /**
     * This is the type of result passed to YSXInviteRoomSystemListener.onParingRoomSystemResult.
     */
    enum PairingRoomSystemResult {
        PairingRoomSystem_Unknown,
        PairingRoomSystem_Success,
        PairingRoomSystem_Meeting_Not_Exist,
        PairingRoomSystem_Paringcode_Not_Exist,
        PairingRoomSystem_No_Privilege,
        PairingRoomSystem_Other_Error
    }

    void addEventListener(YSXInviteRoomSystemListener listener);

    void removeEventListener(YSXInviteRoomSystemListener listener);

    /**
     * Returns an array, so there can be more than one address.
     */
    String[] getH323Address();

    String getH323Password();

    boolean sendMeetingPairingCode(long meetingNumber, String pairingCode);

    boolean callOutRoomSystem(YSXRoomSystemDevice device);

    boolean cancelCallOutRoomSystem();

    List<YSXRoomSystemDevice> getRoomDevices();
}
