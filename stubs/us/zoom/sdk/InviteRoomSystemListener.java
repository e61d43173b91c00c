// Part of the stand-in for the video-meeting SDK: told of room-system call-out and pairing results.
package us.zoom.sdk;

public interface InviteRoomSystemListener {
    void onCallOutRoomSystemStatusChanged(InviteRoomSystemHelper.CallOutRoomSystemStatus status);

    void onParingRoomSystemResult(InviteRoomSystemHelper.PairingRoomSystemResult result, long meetingNumber);
}
