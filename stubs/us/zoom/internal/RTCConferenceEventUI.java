// Part of the stand-in for the video-meeting SDK's raw-data layer: hands audio frames to its listeners.
package us.zoom.internal;

import java.nio.ByteBuffer;

public class RTCConferenceEventUI {
    public static class SimpleRTCConferenceEventUIListener {
        public void onMixedAudioRawDataReceived(ByteBuffer buffer, int bufferLen, int sampleRate, int channel, long nativeHandle) {
        }

        public void onOneWayAudioRawDataReceivedImpl(ByteBuffer buffer, int bufferLen, int sampleRate, int channel,
                                                     int userId, long nativeHandle) {
        }
    }

    private static final RTCConferenceEventUI INSTANCE = new RTCConferenceEventUI();

    public static RTCConferenceEventUI getInstance() {
        return INSTANCE;
    }

    public void addListener(SimpleRTCConferenceEventUIListener listener) {
        if (listener != null) MeetingState.get().audioListeners.add(listener);
    }

    public void removeListener(SimpleRTCConferenceEventUIListener listener) {
        MeetingState.get().audioListeners.remove(listener);
    }
}
