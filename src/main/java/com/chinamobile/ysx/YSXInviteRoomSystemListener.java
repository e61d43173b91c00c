/*
 * Receives call-out status changes and pairing results; each pairing result also carries a long
 * meeting unique id.
 */
package com.chinamobile.ysx;

public interface YSXInviteRoomSystemListener {
    void onCallOutRoomSystemStatusChanged(YSXInviteRoomSystemHelper.CallOutRoomSystemStatus status);

    void onParingRoomSystemResult(YSXInviteRoomSystemHelper.PairingRoomSystemResult result, long meetingUniqueId);
}
