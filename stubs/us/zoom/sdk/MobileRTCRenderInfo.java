// Part of the stand-in for the video-meeting SDK: where a video unit is drawn (x, y, width, height).
package us.zoom.sdk;

public class MobileRTCRenderInfo {
    protected final int x, y, width, height;

    public MobileRTCRenderInfo(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
