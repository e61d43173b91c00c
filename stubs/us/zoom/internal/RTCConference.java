// Part of the stand-in for the video-meeting SDK's raw-data layer: the conference's raw-data helpers. There is
// no media: frames exist only when something hands them in with deliver(...); each frame has a handle that
// holds one reference while its callback runs (addRef keeps it longer). Results are raw-data error ordinals:
// 0 success, 3 wrong usage, 4 invalid parameter, 5 not in a meeting.
package us.zoom.internal;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.LongConsumer;

public class RTCConference {
    private static final int SUCCESS = 0, WRONG_USAGE = 3, INVALID_PARAM = 4, NOT_IN_MEETING = 5;
    private static final RTCConference INSTANCE = new RTCConference();
    private static final Map<Long, Integer> REFS = new ConcurrentHashMap<>();
    private final AudioRawDataHelper audio = new AudioRawDataHelper();
    private final VideoRawDataHelper video = new VideoRawDataHelper(false), share = new VideoRawDataHelper(true);

    /** null until the SDK is initialised. */
    public static RTCConference getInstance() {
        return MeetingState.get().initialized ? INSTANCE : null;
    }

    public AudioRawDataHelper getAudioRawDataHelper() {
        return audio;
    }

    public VideoRawDataHelper getVideoRawDataHelper() {
        return video;
    }

    public VideoRawDataHelper getShareRawDataHelper() {
        return share;
    }

    /** Runs call with a new frame handle, then drops the frame's own reference. */
    private static void frame(LongConsumer call) {
        long handle = MeetingState.get().next();
        REFS.put(handle, 1);
        try {
            call.accept(handle);
        } finally {
            release(handle);
        }
    }

    private static int release(long handle) {
        Integer left = REFS.computeIfPresent(handle, (h, n) -> n > 1 ? n - 1 : null);
        return left == null ? 0 : left;
    }

    public static class RawDataHelper {
        public boolean canAddRef(long handle) {
            return REFS.containsKey(handle);
        }

        public void addRef(long handle) {
            REFS.computeIfPresent(handle, (h, n) -> n + 1);
        }

        /** The references left (0 = the frame is gone). */
        public int releaseRef(long handle) {
            return release(handle);
        }
    }

    public static class AudioRawDataHelper extends RawDataHelper {
        private volatile boolean started;

        public int start() {
            if (MeetingState.get().m() == null) return NOT_IN_MEETING;
            started = true;
            return SUCCESS;
        }

        public int stop() {
            if (!started) return WRONG_USAGE;
            started = false;
            return SUCCESS;
        }

        /** Hands in an audio frame, mixed (userId 0) or of one user; false when not started. */
        public boolean deliver(ByteBuffer buffer, int length, int sampleRate, int channels, int userId) {
            if (!started || MeetingState.get().m() == null) return false;
            frame(h -> MeetingState.fire(MeetingState.get().audioListeners, l -> {
                if (userId == 0) l.onMixedAudioRawDataReceived(buffer, length, sampleRate, channels, h);
                else l.onOneWayAudioRawDataReceivedImpl(buffer, length, sampleRate, channels, userId, h);
            }));
            return true;
        }
    }

    public static class VideoRawDataHelper extends RawDataHelper {
        private final boolean share;
        /** Receive handle -> subscribed user id. */
        private final Map<Long, Integer> subscriptions = new ConcurrentHashMap<>();

        VideoRawDataHelper(boolean share) {
            this.share = share;
        }

        /** Subscribes a delegate's handle to a participant's video (or share); tells it whether data flows. */
        public int subscribe(int userId, int resolution, long recvHandle) {
            MeetingState s = MeetingState.get();
            MeetingState.Meeting m = s.m();
            if (m == null) return NOT_IN_MEETING;
            RTCVideoRawDataDelegate d = RTCVideoRawDataDelegate.LIVE.get(recvHandle);
            MeetingState.User u = s.user(userId);
            if (d == null || u == null || resolution < 0) return INVALID_PARAM;
            subscriptions.put(recvHandle, userId);
            boolean on = share ? m.shareUserId == userId : u.video;
            if (share && on) d.listener.onSubscribedShareUserDataOn();
            else if (share) d.listener.onSubscribedShareUserDataOff();
            else if (on) d.listener.onSubscribedVideoUserDataOn();
            else d.listener.onSubscribedVideoUserDataOff();
            return SUCCESS;
        }

        public int unSubscribe(int userId, long recvHandle) {
            return subscriptions.remove(recvHandle, userId) ? SUCCESS : INVALID_PARAM;
        }

        /** Hands in an I420 frame of a user to the delegates subscribed to that user; returns how many got it. */
        public int deliver(int userId, ByteBuffer y, ByteBuffer u, ByteBuffer v, int width, int height, int rotation) {
            if (MeetingState.get().m() == null) return 0;
            int n = 0;
            for (Map.Entry<Long, Integer> e : subscriptions.entrySet()) {
                RTCVideoRawDataDelegate d = RTCVideoRawDataDelegate.LIVE.get(e.getKey());
                if (d == null || e.getValue() != userId) continue;
                n++;
                frame(h -> {
                    if (share) d.listener.onShareRawDataReceived(y, u, v, false, width, height, rotation, h);
                    else d.listener.onVideoRawDataReceived(y, u, v, false, width, height, rotation, h);
                });
            }
            return n;
        }
    }
}
