// Part of the stand-in for the video-meeting SDK's repackaged WebRTC: renderer helpers (callers use only the drawer type).
package sdk.android.api.org.webrtc;

public class RendererCommon {
    public interface GlDrawer {
    }
}
