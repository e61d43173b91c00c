// Part of the stand-in for the video-meeting SDK's internals: breakout rooms (the stand-in has none).
package com.zipow.videobox.confapp.bo;

public class BOMgr {
    public boolean isInBOMeeting() {
        return false;
    }
}
