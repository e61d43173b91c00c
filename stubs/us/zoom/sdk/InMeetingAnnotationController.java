// Part of the stand-in for the video-meeting SDK: annotation on the current share. Strokes are not drawn (no
// media); the controller keeps whether I annotate and with which tool, and who may annotate.
package us.zoom.sdk;

import us.zoom.internal.MeetingState;
import us.zoom.internal.MeetingState.Meeting;

import static us.zoom.sdk.MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
import static us.zoom.sdk.MobileRTCSDKError.SDKERR_SUCCESS;
import static us.zoom.sdk.MobileRTCSDKError.SDKERR_WRONG_USEAGE;

public class InMeetingAnnotationController {
    public interface InMeetingAnnotationListener {
        void onAnnotationSupportChanaged(int shareUserId, boolean supportAnnotation);
    }

    public enum AnnotationToolType {
        ANNO_TOOL_NONE_DRAWING, ANNO_TOOL_TYPE_PEN, ANNO_TOOL_TYPE_HIGHLIGHTER, ANNO_TOOL_TYPE_SPOTLIGHT,
        ANNO_TOOL_TYPE_ERASER, ANNO_TOOL_TYPE_AUTO_ARROW2
    }

    private final MeetingState s = MeetingState.get();
    private volatile AnnotationToolType tool = AnnotationToolType.ANNO_TOOL_TYPE_PEN;
    private volatile int color, width = 1;

    InMeetingAnnotationController() {
    }

    public MobileRTCSDKError startAnnotation() {
        if (!canDoAnnotation()) return SDKERR_WRONG_USEAGE;
        s.m().annotating = true;
        return SDKERR_SUCCESS;
    }

    public MobileRTCSDKError stopAnnotation() {
        return annotating() ? set(() -> s.m().annotating = false) : SDKERR_WRONG_USEAGE;
    }

    public MobileRTCSDKError setToolColor(int color) {
        return annotating() ? set(() -> this.color = color) : SDKERR_WRONG_USEAGE;
    }

    public MobileRTCSDKError setToolType(AnnotationToolType type) {
        if (type == null) return SDKERR_INVALID_PARAMETER;
        return annotating() ? set(() -> tool = type) : SDKERR_WRONG_USEAGE;
    }

    public MobileRTCSDKError setToolWidth(int width) {
        if (width <= 0) return SDKERR_INVALID_PARAMETER;
        return annotating() ? set(() -> this.width = width) : SDKERR_WRONG_USEAGE;
    }

    /**
     * Here this only checks that annotation is on and changes nothing, while the SDK's clear
     * erases the annotations on the shared content.
     */
    public MobileRTCSDKError clear() {
        return annotating() ? SDKERR_SUCCESS : SDKERR_WRONG_USEAGE;
    }

    /**
     * As with clear, nothing changes here, while the SDK undoes the last annotation.
     */
    public MobileRTCSDKError undo() {
        return clear();
    }

    /**
     * As with clear, nothing changes here, while the SDK redoes the last undone annotation.
     */
    public MobileRTCSDKError redo() {
        return clear();
    }

    private boolean annotating() {
        Meeting m = s.m();
        return m != null && m.annotating;
    }

    private static MobileRTCSDKError set(Runnable r) {
        r.run();
        return SDKERR_SUCCESS;
    }

    /** I am the one sharing. */
    public boolean isPresenter() {
        Meeting m = s.m();
        return m != null && m.shareUserId != 0 && m.shareUserId == m.myId;
    }

    public void addListener(InMeetingAnnotationListener listener) {
        if (listener != null) s.annotationListeners.add(listener);
    }

    public void removeListener(InMeetingAnnotationListener listener) {
        s.annotationListeners.remove(listener);
    }

    public boolean canDisableViewerAnnotation() {
        return isPresenter();
    }

    public boolean isViewerAnnotationDisabled() {
        Meeting m = s.m();
        return m != null && m.viewerAnnotationDisabled;
    }

    /** Someone shares, and it is me or viewers may annotate. */
    public boolean canDoAnnotation() {
        Meeting m = s.m();
        return m != null && m.shareUserId != 0 && (isPresenter() || !m.viewerAnnotationDisabled);
    }

    public MobileRTCSDKError disableViewerAnnotation(boolean disable) {
        if (!isPresenter()) return SDKERR_WRONG_USEAGE;
        Meeting m = s.m();
        m.viewerAnnotationDisabled = disable;
        MeetingState.fire(s.annotationListeners, l -> l.onAnnotationSupportChanaged((int) m.shareUserId, !disable));
        return SDKERR_SUCCESS;
    }
}
