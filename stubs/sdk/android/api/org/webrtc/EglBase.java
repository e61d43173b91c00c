// Part of the stand-in for the video-meeting SDK's repackaged WebRTC: an EGL base (callers use only its context type).
package sdk.android.api.org.webrtc;

public interface EglBase {
    interface Context {
    }
}
