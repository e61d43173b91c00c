// Part of the stand-in for the video-meeting SDK: inviting room systems. Without a network no room answers: a
// call-out rings until it is cancelled; pairing codes are checked against the meeting I am in.
package us.zoom.sdk;

import java.util.ArrayList;
import java.util.List;

import us.zoom.internal.MeetingState;
import us.zoom.internal.MeetingState.Meeting;

import static us.zoom.internal.MeetingState.empty;

/**
 * Any non-empty pairing code passes, and the result depends only on the meeting number and on my
 * being host or co-host, so PairingRoomSystem_Paringcode_Not_Exist never comes back; the SDK
 * instead has the code itself checked.
 */
public class InviteRoomSystemHelper {
    public enum CallOutRoomSystemStatus {
        CallOutRoomSystem_Unknown, CallOutRoomSystem_Success, CallOutRoomSystem_Ring, CallOutRoomSystem_Timeout,
        CallOutRoomSystem_Failed
    }

    public enum PairingRoomSystemResult {
        PairingRoomSystem_Unknown, PairingRoomSystem_Success, PairingRoomSystem_Meeting_Not_Exist,
        PairingRoomSystem_Paringcode_Not_Exist, PairingRoomSystem_No_Privilege, PairingRoomSystem_Other_Error
    }

    private final MeetingState s = MeetingState.get();

    InviteRoomSystemHelper() {
    }

    public void addEventListener(InviteRoomSystemListener listener) {
        if (listener != null) s.roomSystemListeners.add(listener);
    }

    public void removeEventListener(InviteRoomSystemListener listener) {
        s.roomSystemListeners.remove(listener);
    }

    /** Where a room system dials the meeting: number@domain. */
    public String[] getH323Address() {
        Meeting m = s.m();
        if (m == null) return new String[0];
        return new String[]{m.number + "@" + (empty(s.domain) ? "localhost" : s.domain)};
    }

    public String getH323Password() {
        Meeting m = s.m();
        return m == null ? null : m.password;
    }

    public boolean sendMeetingPairingCode(long meetingNumber, String pairingCode) {
        if (empty(pairingCode)) return false;
        Meeting m = s.m();
        PairingRoomSystemResult r = m == null || m.number != meetingNumber ? PairingRoomSystemResult.PairingRoomSystem_Meeting_Not_Exist
                : !s.hostOrCohost() ? PairingRoomSystemResult.PairingRoomSystem_No_Privilege : PairingRoomSystemResult.PairingRoomSystem_Success;
        MeetingState.fire(s.roomSystemListeners, l -> l.onParingRoomSystemResult(r, meetingNumber));
        return true;
    }

    public boolean callOutRoomSystem(RoomSystemDevice device) {
        Meeting m = s.m();
        if (m == null || device == null || (empty(device.getIp()) && empty(device.getE164num())) || m.callingRoom != null)
            return false;
        m.callingRoom = device;
        m.rooms.add(device);
        tell(CallOutRoomSystemStatus.CallOutRoomSystem_Ring);
        return true;
    }

    public boolean cancelCallOutRoomSystem() {
        Meeting m = s.m();
        if (m == null || m.callingRoom == null) return false;
        m.callingRoom = null;
        tell(CallOutRoomSystemStatus.CallOutRoomSystem_Failed);
        return true;
    }

    /** The rooms called in this meeting. */
    public List<RoomSystemDevice> getRoomDevices() {
        Meeting m = s.m();
        return m == null ? new ArrayList<RoomSystemDevice>() : new ArrayList<>(m.rooms);
    }

    private void tell(CallOutRoomSystemStatus status) {
        MeetingState.fire(s.roomSystemListeners, l -> l.onCallOutRoomSystemStatusChanged(status));
    }
}
