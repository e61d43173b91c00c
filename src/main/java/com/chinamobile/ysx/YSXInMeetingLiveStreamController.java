/*
 * Live streaming of the meeting. Listeners learn of a successful start, a failure or end, or a
 * timeout. getLiveStreamChannels lists channels as key and URL pairs, and start or stop returns a
 * YSXMobileRTCSDKError right away.
 */
package com.chinamobile.ysx;

import java.util.List;

/**
 * 会议直播推流.
 */
public interface YSXInMeetingLiveStreamController {
    enum MobileRTCLiveStreamStatus {
        MobileRTCLiveStreamStatus_StartSuccessed,
        MobileRTCLiveStreamStatus_StartFailedOrEnded,
        MobileRTCLiveStreamStatus_StartTimeout
    }

    interface YSXInMeetingLiveStreamListener {
        void onLiveStreamStatusChange(MobileRTCLiveStreamStatus status);
    }

    /**
     * Both fields are final and are set only in the constructor, so a channel never changes after
     * it is created. The constructor stores null values as given.
     */
    class YSXLiveStreamChannel {
        private final String channelKey;
        private final String liveStreamUrl;

        public YSXLiveStreamChannel(String channelKey, String liveStreamUrl) {
            this.channelKey = channelKey;
            this.liveStreamUrl = liveStreamUrl;
        }

        public String getChannelKey() { return channelKey; }

        public String getLiveStreamUrl() { return liveStreamUrl; }
    }

    void addListener(YSXInMeetingLiveStreamListener listener);

    void removeListener(YSXInMeetingLiveStreamListener listener);

    List<YSXLiveStreamChannel> getLiveStreamChannels();

    /**
     * Takes three separate strings in a fixed order: streaming URL, streaming key, then broadcast
     * URL.
     */
    YSXMobileRTCSDKError startLiveStreamWithStreamingURL(String streamingUrl, String streamingKey, String broadcastUrl);

    YSXMobileRTCSDKError stopLiveStream();
}
