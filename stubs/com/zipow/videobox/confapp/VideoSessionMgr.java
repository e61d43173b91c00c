// Part of the stand-in for the video-meeting SDK's internals: the video session (present while in a meeting).
package com.zipow.videobox.confapp;

public class VideoSessionMgr {
    VideoSessionMgr() {
    }
}
