/*
 * Annotation on shared content: start or stop a session, choose the tool, colour and width, and
 * clear, undo or redo. Action methods return a YSXMobileRTCSDKError, while the query methods
 * answer with plain booleans. Listeners added through addListener receive events about annotation
 * support.
 */
package com.chinamobile.ysx;

import us.zoom.androidlib.util.IListener;
import us.zoom.sdk.InMeetingAnnotationController;

/**
 * 共享内容上的批注.
 */
public interface YSXInMeetingAnnotationController {
    /**
     * Values passed to setToolType; the first constant, ANNO_TOOL_NONE_DRAWING, sets no drawing
     * tool.
     */
    enum AnnotationToolType {
        ANNO_TOOL_NONE_DRAWING,
        ANNO_TOOL_TYPE_PEN,
        ANNO_TOOL_TYPE_HIGHLIGHTER,
        ANNO_TOOL_TYPE_SPOTLIGHT,
        ANNO_TOOL_TYPE_ERASER,
        ANNO_TOOL_TYPE_AUTO_ARROW2
    }

    /**
     * Receives onAnnotationSupportChanaged(int shareUserId, boolean support); the controller
     * hands the event on as the SDK's own listener type, hence the second super-interface.
     */
    interface YSXInMeetingAnnotationListener extends IListener, InMeetingAnnotationController.InMeetingAnnotationListener {
    }

    YSXMobileRTCSDKError startAnnotation();

    YSXMobileRTCSDKError stopAnnotation();

    /**
     * Colour and width are plain ints, and this interface does not fix their format or range.
     */
    YSXMobileRTCSDKError setToolColor(int color);

    YSXMobileRTCSDKError setToolType(AnnotationToolType type);

    YSXMobileRTCSDKError setToolWidth(int width);

    YSXMobileRTCSDKError clear();

    YSXMobileRTCSDKError undo();

    YSXMobileRTCSDKError redo();

    boolean isPresenter();

    void addListener(YSXInMeetingAnnotationListener listener);

    void removeListener(YSXInMeetingAnnotationListener listener);

    /**
     * canDisableViewerAnnotation asks whether disableViewerAnnotation may be used, and
     * isViewerAnnotationDisabled reports the current setting.
     */
    boolean canDisableViewerAnnotation();

    boolean isViewerAnnotationDisabled();

    boolean canDoAnnotation();

    YSXMobileRTCSDKError disableViewerAnnotation(boolean disable);
}
