/*
 * Holds one I420 frame: its Y, U and V planes, size, rotation and range flag, plus a native handle
 * whose lifetime the receiver can extend. addRef keeps the frame alive past the callback, and each
 * addRef should be matched by a releaseRef. Once the native count returns 0 or less, the handle is
 * cleared to -1, and from then on every reference call does nothing.
 */
package com.chinamobile.ysx;

import java.nio.ByteBuffer;

import us.zoom.internal.RTCConference;

public class YSXSDKVideoRawData {
	
	/**
	 * The only format value that YSXSDKRenderer passes in.
	 */
	public static final int FORMAT_TYPE_I420 = 0;
	
	private ByteBuffer yBuffer;
	private ByteBuffer uBuffer;
	private ByteBuffer vBuffer;
	private boolean isLimited;
	private int streamWidth;
	private int streamHeight;
	private int rotation;
	private int format;
	
	/**
	 * -1 means no native frame is attached, so canAddRef returns false and addRef and releaseRef
	 * make no native call.
	 */
	private long nativeHandle = -1;
	
	public boolean canAddRef() {
		return nativeHandle==-1? false : RTCConference.getInstance().getVideoRawDataHelper().canAddRef(nativeHandle);
	}
	
	public void addRef() {
		if(nativeHandle!=-1) {
			RTCConference.getInstance().getVideoRawDataHelper().addRef(nativeHandle);
		}
	}
	
	public void releaseRef() {
		if(nativeHandle!=-1) {
			int count = RTCConference.getInstance().getVideoRawDataHelper().releaseRef(nativeHandle);
			if(count <= 0) {
				nativeHandle = -1;
			}
		}
	}
	
	public YSXSDKVideoRawData(ByteBuffer yBuffer, ByteBuffer uBuffer, ByteBuffer vBuffer, boolean isLimited,
			int streamWidth, int streamHeight, int rotation, int format, long sdkHandle
			) {
		super();
		this.yBuffer = yBuffer;
		this.uBuffer = uBuffer;
		this.vBuffer = vBuffer;
		this.isLimited = isLimited;
		this.streamWidth = streamWidth;
		this.streamHeight = streamHeight;
		this.rotation = rotation;
		this.format = format;
		this.nativeHandle = sdkHandle;
	}
	public ByteBuffer getyBuffer() {
		return yBuffer;
	}

	public ByteBuffer getuBuffer() {
		return uBuffer;
	}

	public ByteBuffer getvBuffer() {
		return vBuffer;
	}

	public boolean isLimited() {
		return isLimited;
	}

	public int getStreamWidth() {
		return streamWidth;
	}

	public int getStreamHeight() {
		return streamHeight;
	}

	public int getRotation() {
		return rotation;
	}

	public int getFormat() {
		return format;
	}
}
