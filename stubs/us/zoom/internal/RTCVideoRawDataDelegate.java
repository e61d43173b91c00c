// Part of the stand-in for the video-meeting SDK's raw-data layer: receives the video or share frames of the
// user a raw-data helper subscribed it to, under its receive handle.
package us.zoom.internal;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class RTCVideoRawDataDelegate {
    public interface RTCVideoRawDataListener {
        void onSubscribedVideoUserDataOn();

        void onSubscribedVideoUserDataOff();

        void onSubscribedShareUserDataOn();

        void onSubscribedShareUserDataOff();

        void onVideoRawDataReceived(ByteBuffer y, ByteBuffer u, ByteBuffer v, boolean isLimited, int width, int height,
                                    int rotation, long nativeHandle);

        void onShareRawDataReceived(ByteBuffer y, ByteBuffer u, ByteBuffer v, boolean isLimited, int width, int height,
                                    int rotation, long nativeHandle);
    }

    public static class SimpleRTCVideoRawDataListener implements RTCVideoRawDataListener {
        public void onSubscribedVideoUserDataOn() {
        }

        public void onSubscribedVideoUserDataOff() {
        }

        public void onSubscribedShareUserDataOn() {
        }

        public void onSubscribedShareUserDataOff() {
        }

        public void onVideoRawDataReceived(ByteBuffer y, ByteBuffer u, ByteBuffer v, boolean isLimited, int width, int height,
                                           int rotation, long nativeHandle) {
        }

        public void onShareRawDataReceived(ByteBuffer y, ByteBuffer u, ByteBuffer v, boolean isLimited, int width, int height,
                                           int rotation, long nativeHandle) {
        }
    }

    /** Delegates not yet released, by receive handle. */
    static final Map<Long, RTCVideoRawDataDelegate> LIVE = new ConcurrentHashMap<>();
    private static final AtomicLong HANDLES = new AtomicLong();
    final RTCVideoRawDataListener listener;
    private final long handle = HANDLES.incrementAndGet();

    public RTCVideoRawDataDelegate(RTCVideoRawDataListener listener) {
        this.listener = listener;
        LIVE.put(handle, this);
    }

    public void release() {
        LIVE.remove(handle);
    }

    public long getRecevHandle() {
        return handle;
    }
}
