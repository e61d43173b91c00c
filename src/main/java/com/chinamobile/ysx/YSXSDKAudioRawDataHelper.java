/*
 * Bridges SDK audio raw data events to a client delegate. subscribe registers an event listener
 * with RTCConferenceEventUI, keeps the delegate weakly and starts the native audio helper, and
 * unSubscribe reverses all three. Each mixed or per-user frame the listener receives is wrapped in
 * a YSXSDKAudioRawData and handed to the delegate if it is still reachable. Both calls return
 * MobileRTCRawData_Uninitialized when RTCConference has no instance, and otherwise the mapped
 * result of start or stop.
 */
package com.chinamobile.ysx;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;

import us.zoom.internal.RTCConference;
import us.zoom.internal.RTCConferenceEventUI;

public class YSXSDKAudioRawDataHelper implements IYSXSDKAudioRawDataHelper {
    /**
     * The delegate is held weakly, so this helper does not keep it alive. The caller must keep its
     * own strong reference, or frames stop reaching it once it is collected.
     */
    private WeakReference<IYSXSDKAudioRawDataDelegate> weakReference;

    @Override
    public YSXMobileRTCRawDataError subscribe(IYSXSDKAudioRawDataDelegate delegate) {
        if (RTCConference.getInstance() == null)
            return YSXMobileRTCRawDataError.MobileRTCRawData_Uninitialized;
        RTCConferenceEventUI.getInstance().addListener(eventUIListener);
        // Replaces any earlier delegate, so only the most recent subscriber receives frames.
        weakReference = new WeakReference<>(delegate);
        return YSXErrorCodeMapping.mapping(RTCConference.getInstance().getAudioRawDataHelper().start());
    }

    @Override
    public YSXMobileRTCRawDataError unSubscribe() {
        if (RTCConference.getInstance() == null)
            return YSXMobileRTCRawDataError.MobileRTCRawData_Uninitialized;
        RTCConferenceEventUI.getInstance().removeListener(eventUIListener);
        // With the reference dropped, any frame delivered afterwards is ignored by the null check
        // in the listener.
        weakReference = null;
        return YSXErrorCodeMapping.mapping(RTCConference.getInstance().getAudioRawDataHelper().stop());
    }

    RTCConferenceEventUI.SimpleRTCConferenceEventUIListener eventUIListener = new RTCConferenceEventUI.SimpleRTCConferenceEventUIListener() {
        @Override
        public void onMixedAudioRawDataReceived(ByteBuffer buffer, int bufferLen, int sampleRate, int channel, long nativeBuffer) {
            if(weakReference!=null){
                IYSXSDKAudioRawDataDelegate delegate = weakReference.get();
                if(delegate!=null){
                    // A new wrapper is built for each frame and carries the native buffer handle,
                    // so the delegate can use its reference methods on that buffer.
                    YSXSDKAudioRawData rawData = new YSXSDKAudioRawData(buffer, bufferLen, sampleRate, channel,nativeBuffer);
                    delegate.onMixedAudioRawDataReceived( rawData);
                }
            }
        }

        @Override
        public void onOneWayAudioRawDataReceivedImpl(ByteBuffer buffer, int bufferLen, int sampleRate, int channel,int userId, long nativeBuffer) {
            if(weakReference!=null){
                IYSXSDKAudioRawDataDelegate  delegate = weakReference.get();
                if(delegate!=null){
                    YSXSDKAudioRawData rawData = new YSXSDKAudioRawData(buffer, bufferLen, sampleRate,channel, nativeBuffer );
                    // userId, which identifies the source of this one-way frame, is passed
                    // alongside the wrapper rather than stored in it.
                    delegate.onOneWayAudioRawDataReceived(rawData,userId);
                }
            }
        }
    };
}
