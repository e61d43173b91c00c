// Part of the stand-in for the video-meeting SDK's raw-data renderer: what a render view does with frames.
package us.zoom.rawdatarender;

import java.nio.ByteBuffer;

public interface BaseZoomRawDataEvent {
    void clearImage();

    void clearImage(float r, float g, float b, float a);

    boolean initRender();

    boolean startRender();

    void stopRender();

    void release();

    void drawI420YUV(ByteBuffer y, ByteBuffer u, ByteBuffer v, int width, int height, int rotation, long timestamp);
}
