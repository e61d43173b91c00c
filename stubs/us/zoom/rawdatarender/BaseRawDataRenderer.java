// Part of the stand-in for the video-meeting SDK's raw-data renderer. There is no GL: it keeps the renderer's
// life cycle (init, start, stop, release), its settings and the size of the last frame drawn while started.
package us.zoom.rawdatarender;

import android.view.TextureView;

import java.nio.ByteBuffer;

import sdk.android.api.org.webrtc.EglBase;
import sdk.android.api.org.webrtc.RendererCommon;

public class BaseRawDataRenderer {
    /** The settings of the (absent) EGL surface. */
    public static class EglRender {
        private volatile boolean mirror;
        private volatile float aspectRatio;
        private volatile int aspectModel;

        public void setMirror(boolean mirror) {
            this.mirror = mirror;
        }

        public void setLayoutAspectRatio(float ratio) {
            this.aspectRatio = ratio;
        }

        public void setVideoAspectModel(int model) {
            this.aspectModel = model;
        }
    }

    private final String tag;
    private final EglRender eglRender = new EglRender();
    private volatile EglBase.Context eglContext;
    private volatile RawDataBufferType bufferType;
    private volatile boolean started, released;
    private volatile int lastWidth, lastHeight;

    public BaseRawDataRenderer(String tag) {
        this.tag = tag;
    }

    public void setRenderView(TextureView view, TextureView.SurfaceTextureListener listener) {
        view.setSurfaceTextureListener(listener);
    }

    public void init(EglBase.Context context, int[] configAttributes, RendererCommon.GlDrawer drawer) {
        init(context);
    }

    public void init(EglBase.Context context) {
        eglContext = context;
        released = false;
    }

    /** 0 until initialised with a context. */
    public long getEGLContextHandle() {
        EglBase.Context c = eglContext;
        return c == null ? 0 : System.identityHashCode(c);
    }

    public void setBufferType(RawDataBufferType type) {
        bufferType = type;
    }

    /** The type's ordinal, -1 when none is set. */
    public int getBufferType() {
        RawDataBufferType t = bufferType;
        return t == null ? -1 : t.ordinal();
    }

    public EglRender getEglRender() {
        return eglRender;
    }

    /** Starts when initialised and not released. */
    public boolean start() {
        started = eglContext != null && !released;
        return started;
    }

    public void stop() {
        started = false;
    }

    public void release() {
        started = false;
        released = true;
        eglContext = null;
    }

    public void drawI420YUV(ByteBuffer y, ByteBuffer u, ByteBuffer v, int width, int height, int rotation, long timestamp) {
        if (!started || y == null) return;
        lastWidth = width;
        lastHeight = height;
    }

    public void clearImage() {
        lastWidth = lastHeight = 0;
    }

    public void clearImage(float r, float g, float b, float a) {
        clearImage();
    }
}
