// Part of the stand-in for the video-meeting SDK: the meeting's live stream (one at a time; nothing is sent).
package us.zoom.sdk;

import java.util.ArrayList;
import java.util.List;

import us.zoom.internal.MeetingState;

import static us.zoom.internal.MeetingState.empty;

public class InMeetingLiveStreamController {
    public interface InMeetingLiveStreamListener {
        void onLiveStreamStatusChange(MobileRTCLiveStreamStatus status);
    }

    public enum MobileRTCLiveStreamStatus {
        MobileRTCLiveStreamStatus_StartSuccessed, MobileRTCLiveStreamStatus_StartFailedOrEnded
    }

    public static class LiveStreamChannel {
        private final String key, url;

        LiveStreamChannel(String key, String url) {
            this.key = key;
            this.url = url;
        }

        public String getChannelkey() {
            return key;
        }

        public String getLiveStreamUrl() {
            return url;
        }
    }

    private final MeetingState s = MeetingState.get();

    InMeetingLiveStreamController() {
    }

    public void addListener(InMeetingLiveStreamListener listener) {
        if (listener != null) s.liveStreamListeners.add(listener);
    }

    public void removeListener(InMeetingLiveStreamListener listener) {
        s.liveStreamListeners.remove(listener);
    }

    /** The running stream, if any. */
    public List<LiveStreamChannel> getLiveStreamChannels() {
        List<LiveStreamChannel> list = new ArrayList<>();
        MeetingState.Meeting m = s.m();
        if (m != null && m.liveKey != null) list.add(new LiveStreamChannel(m.liveKey, m.liveUrl));
        return list;
    }

    public MobileRTCSDKError startLiveStreamWithStreamingURL(String streamingUrl, String streamingKey, String broadcastUrl) {
        MobileRTCSDKError e = s.hostCheck(false);
        if (e != null) return e;
        if (empty(streamingUrl) || empty(streamingKey)) return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
        MeetingState.Meeting m = s.m();
        if (m.liveKey != null) return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        m.liveKey = streamingKey;
        m.liveUrl = empty(broadcastUrl) ? streamingUrl : broadcastUrl;
        tell(MobileRTCLiveStreamStatus.MobileRTCLiveStreamStatus_StartSuccessed);
        return MobileRTCSDKError.SDKERR_SUCCESS;
    }

    public MobileRTCSDKError stopLiveStream() {
        MeetingState.Meeting m = s.m();
        if (m == null || m.liveKey == null) return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        m.liveKey = m.liveUrl = null;
        tell(MobileRTCLiveStreamStatus.MobileRTCLiveStreamStatus_StartFailedOrEnded);
        return MobileRTCSDKError.SDKERR_SUCCESS;
    }

    private void tell(MobileRTCLiveStreamStatus status) {
        MeetingState.fire(s.liveStreamListeners, l -> l.onLiveStreamStatusChange(status));
    }
}
