// Part of the stand-in for the video-meeting SDK: the view whose content I share in the meeting. Setting content
// makes me the sharer (when I am in a meeting and nobody else shares); the view keeps the content.
package us.zoom.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;

import us.zoom.internal.MeetingState;

public class MobileRTCShareView extends View {
    private Object content;

    public MobileRTCShareView(Context context) {
        super(context);
    }

    public MobileRTCShareView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean share(Object what) {
        MeetingState s = MeetingState.get();
        MeetingState.Meeting m = s.m();
        if (what == null || m == null || (m.shareUserId != 0 && m.shareUserId != m.myId)) return false;
        content = what;
        if (m.shareUserId != m.myId) s.share(m.myId);
        invalidate();
        return true;
    }

    public boolean setImageBitmap(Bitmap bitmap) {
        return share(bitmap);
    }

    public boolean setPdf(String url, String password) {
        return !MeetingState.empty(url) && share(url);
    }

    public boolean setUrl(String url, boolean noScript) {
        return !MeetingState.empty(url) && share(url);
    }

    public boolean setWhiteboardBackground() {
        return share("whiteboard");
    }

    public boolean setShareImageBitmap(Bitmap bitmap) {
        return setImageBitmap(bitmap);
    }

    public boolean setSharePDF(String url, String password) {
        return setPdf(url, password);
    }

    public boolean setShareWebview(String url) {
        return setUrl(url, false);
    }

    public boolean setShareWhiteboard() {
        return setWhiteboardBackground();
    }
}
