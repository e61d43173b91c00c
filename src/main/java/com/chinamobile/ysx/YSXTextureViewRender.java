/*
 * Wraps a TextureView around a BaseRawDataRenderer and forwards nearly every call to it. The view
 * registers itself with the renderer when constructed. init only stores EGL settings, which
 * initRender then applies. Start, stop, release, clear and I420 frame drawing pass straight
 * through to the renderer. Layout changes send the view's width-to-height ratio to the renderer's
 * EGL render, and the surface-texture callbacks do no work of their own.
 */
package com.chinamobile.ysx;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.TextureView;

import java.nio.ByteBuffer;

import sdk.android.api.org.webrtc.EglBase;
import sdk.android.api.org.webrtc.RendererCommon;

import us.zoom.androidlib.util.ThreadUtils;
import us.zoom.rawdatarender.BaseRawDataRenderer;
import us.zoom.rawdatarender.BaseZoomRawDataEvent;
import us.zoom.rawdatarender.RawDataBufferType;
import us.zoom.rawdatarender.ZoomSurfaceViewRender;

public class YSXTextureViewRender extends TextureView implements BaseZoomRawDataEvent, TextureView.SurfaceTextureListener {
    /**
     * The log tag is the simple name of ZoomSurfaceViewRender, and it is handed to the renderer
     * created on the next line.
     */
    private static final String TAG = ZoomSurfaceViewRender.class.getSimpleName();

    /**
     * Created with the instance, so every forwarding method below can use it without a null check;
     * it is never reassigned.
     */
    private BaseRawDataRenderer mRender = new BaseRawDataRenderer(TAG);

    /**
     * Integer aspect codes 0 and 1; setVideoAspectModel accepts any int and forwards it unchanged.
     */
    public static final int VideoAspect_Full_Filled = 0;
    public static final int VideoAspect_PanAndScan = 1;

    private RendererCommon.GlDrawer mDrawer;
    private EglBase.Context mEglContext;
    /**
     * The EGL config attributes and the drawer stay null until the three-argument init, and
     * initRender uses them only when both are non-null.
     */
    private int[] mConfigAttributes;


    @Override
    public void clearImage() {
        mRender.clearImage();
    }


    @Override
    public void clearImage(float r, float g, float b, float a) {
        mRender.clearImage(r, g, b, a);
    }


    public YSXTextureViewRender(Context context) {
        super(context);
        // Binds the renderer to this view before any init or render call, passing this instance
        // for both parameters.
        mRender.setRenderView(this, this);
    }

    public YSXTextureViewRender(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRender.setRenderView(this, this);
    }

    public void init(EglBase.Context context) {
        // Replaces only the EGL context. Attributes and drawer set by an earlier three-argument
        // init are kept, so initRender would still take its full-init branch.
        mEglContext = context;
    }

    public void init(EglBase.Context context, int[] attrs, RendererCommon.GlDrawer drawer) {
        mEglContext = context;
        mConfigAttributes = attrs;
        mDrawer = drawer;
    }

    public long getEGLContextHandle() {
        return mRender.getEGLContextHandle();
    }


    public void setBufferType(YSXRawDataBufferType type) {
        mRender.setBufferType(transRawDataBufferType(type));
    }

    public void setMirror(boolean mirror) {
        mRender.getEglRender().setMirror(mirror);
    }


    /**
     * Uses the full init when both attributes and drawer were stored, and otherwise the
     * context-only init, which gets null if init was never called. Both paths return true.
     */
    @Override
    public boolean initRender() {

        if (mConfigAttributes != null && mDrawer != null) {
            mRender.init(mEglContext, mConfigAttributes, mDrawer);
            return true;
        }

        mRender.init(mEglContext);
        return true;
    }

    @Override
    public boolean startRender() {
        return mRender.start();
    }

    @Override
    public void stopRender() {
        mRender.stop();
    }

    @Override
    public void release() {
        mRender.release();
    }


    @Override
    public void drawI420YUV(ByteBuffer y, ByteBuffer u, ByteBuffer v, int width, int height, int rotation, long timestamp) {
        mRender.drawI420YUV(y, u, v, width, height, rotation, timestamp);
    }

    /**
     * The renderer reports -1 when no type has been set, and that is turned into an
     * IllegalArgumentException, so setBufferType must come first.
     */
    public int getBufferType() {
        int type = mRender.getBufferType();
        if (type == -1) {
            throw new IllegalArgumentException("Buffer type is not set");
        }
        return type;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    /**
     * Under the TextureView contract, returning false means the view does not release the
     * SurfaceTexture itself after this callback.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The main-thread check runs before the ratio is pushed to the EGL render.
        ThreadUtils.checkIsOnMainThread();
        // Width over height as a float: for example l=0, r=1280, t=0, b=720 gives 1280/720 ≈ 1.78.
        // A zero height yields Infinity or NaN rather than an exception.
        float aspectRatio = (r - l) * 1.0f / ((b - t) * 1.0f);
        setLayoutAspectRatio(aspectRatio);
    }

    protected void setLayoutAspectRatio(float aspectRatio) {
        mRender.getEglRender().setLayoutAspectRatio(aspectRatio);
    }


    public void setVideoAspectModel(int type) {
        mRender.getEglRender().setVideoAspectModel(type);
    }


    /**
     * Maps each YSX buffer type to the RawDataBufferType of the same name. Any other value,
     * including null, keeps the BYTE_BUFFER default because every reference comparison fails.
     */
    private RawDataBufferType transRawDataBufferType(YSXRawDataBufferType ysxRawDataBufferType) {
        RawDataBufferType rawDataBufferType = RawDataBufferType.BYTE_BUFFER;
        if (ysxRawDataBufferType == YSXRawDataBufferType.BYTE_BUFFER) {
            rawDataBufferType = RawDataBufferType.BYTE_BUFFER;
        } else if (ysxRawDataBufferType == YSXRawDataBufferType.BYTE_ARRAY) {
            rawDataBufferType = RawDataBufferType.BYTE_ARRAY;
        } else if (ysxRawDataBufferType == YSXRawDataBufferType.TEXTURE) {
            rawDataBufferType = RawDataBufferType.TEXTURE;
        }
        return rawDataBufferType;
    }
}
