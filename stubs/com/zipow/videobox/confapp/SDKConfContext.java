// Part of the stand-in for the video-meeting SDK's internals: throttles repeated SDK calls.
package com.zipow.videobox.confapp;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SDKConfContext {
    private final Map<String, Long> lastCall = new ConcurrentHashMap<>();

    SDKConfContext() {
    }

    /** False when the same call came less than intervalMs ago; records this call. */
    public boolean isVaildCallForSDK(String callId, int intervalMs) {
        long now = System.currentTimeMillis();
        Long last = lastCall.put(callId, now);
        return last == null || now - last >= intervalMs;
    }
}
