/*
 * Wraps one audio raw data frame: a ByteBuffer with its length, sample rate and channel count,
 * plus a native handle. The handle's reference count is managed through the RTCConference audio
 * raw data helper. A handle of -1 means there is no native buffer to hold, so canAddRef reports
 * false and addRef and releaseRef do nothing.
 */
package com.chinamobile.ysx;

import java.nio.ByteBuffer;

import us.zoom.internal.RTCConference;

public class YSXSDKAudioRawData {
    private long nativeHandle = -1;
    public YSXSDKAudioRawData(ByteBuffer buffer, int bufferLen, int sampleRate, int channel, long nativeHandle) {
        this.buffer = buffer;
        this.bufferLen = bufferLen;
        this.sampleRate = sampleRate;
        this.channelNum = channel;
        this.nativeHandle = nativeHandle;
    }

    /**
     * This form leaves channelNum at its default of 0.
     */
    public YSXSDKAudioRawData(ByteBuffer buffer, int bufferLen, int sampleRate, long nativeHandle) {
        this.buffer = buffer;
        this.bufferLen = bufferLen;
        this.sampleRate = sampleRate;
        this.nativeHandle = nativeHandle;
    }

    public boolean canAddRef() {
        if (nativeHandle == -1)
            return false;
        // The native helper is consulted only when a handle is present; without one the answer is
        // false.
        return RTCConference.getInstance().getAudioRawDataHelper().canAddRef(nativeHandle) ;
    }
    public void addRef() {
        if (nativeHandle != -1)
            RTCConference.getInstance().getAudioRawDataHelper().addRef(nativeHandle);
    }
    public void releaseRef(){
        if (nativeHandle != -1) {
            // Once the helper reports a count at or below zero, the handle is reset to -1. After
            // that, addRef, releaseRef and canAddRef all skip the native helper.
            int refCount = RTCConference.getInstance().getAudioRawDataHelper().releaseRef(nativeHandle);
            if(refCount<=0)
                nativeHandle = -1;
        }
    }
    ByteBuffer buffer;
    int bufferLen;
    int channelNum;
    int sampleRate;


    public ByteBuffer getBuffer() {
        return buffer;
    }

    public void setBuffer(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    public int getBufferLen() {
        return bufferLen;
    }

    public void setBufferLen(int bufferLen) {
        this.bufferLen = bufferLen;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public int getChannelNum() {
        return channelNum;
    }

    public void setChannelNum(int channelNum) {
        this.channelNum = channelNum;
    }
}
