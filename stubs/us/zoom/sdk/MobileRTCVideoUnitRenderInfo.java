// Part of the stand-in for the video-meeting SDK: the edges of a video unit (left, top, right, bottom).
package us.zoom.sdk;

public class MobileRTCVideoUnitRenderInfo {
    protected final int left, top, right, bottom;

    public MobileRTCVideoUnitRenderInfo(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
