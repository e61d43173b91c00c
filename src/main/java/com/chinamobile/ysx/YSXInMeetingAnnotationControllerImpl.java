/*
 * Adapts the SDK's in-meeting annotation controller to the YSX annotation interface. Each public
 * method looks up the SDK controller afresh, forwards the call, and converts the SDK result into a
 * YSX error code or boolean, returning a fixed fallback when no controller is available.
 * Annotation-support events flow from the SDK into one bridge listener, which fans them out to
 * every listener held in listenerList.
 */
package com.chinamobile.ysx;

import com.chinamobile.ysx.utils.TranferEnumUtil;
import com.chinamobile.ysx.utils.TransferUtil;

import us.zoom.androidlib.util.IListener;
import us.zoom.androidlib.util.ListenerList;
import us.zoom.sdk.InMeetingAnnotationController;
import us.zoom.sdk.ZoomSDK;

public class YSXInMeetingAnnotationControllerImpl implements YSXInMeetingAnnotationController {

    /**
     * Holds the caller-supplied listeners; the bridge reads it on each event, and removeListener
     * checks its size to decide when to detach the bridge from the SDK.
     */
    private ListenerList listenerList = new ListenerList();

    /**
     * One bridge object is registered with the SDK controller; every addListener registers this
     * same object rather than the caller's listener.
     */
    private InMeetingAnnotationController.InMeetingAnnotationListener inMeetingAnnotationListener =
            new InMeetingAnnotationController.InMeetingAnnotationListener() {
                @Override
                public void onAnnotationSupportChanaged(int shareUserId, boolean support) {
                    // getAll is read on each event, so listeners added or removed between events
                    // are seen by the next one; a null array skips forwarding.
                    IListener[] listeners = listenerList.getAll();
                    if (listeners != null) {
                        for (IListener iListener : listeners) {
                            InMeetingAnnotationController.InMeetingAnnotationListener listener = (InMeetingAnnotationController.InMeetingAnnotationListener) iListener;
                            listener.onAnnotationSupportChanaged(shareUserId, support);
                        }
                    }
                }
            };

    /**
     * Looked up on every call instead of cached, so each method acts on whatever controller the
     * current meeting service returns, and sees null when there is none.
     */
    private InMeetingAnnotationController getInMeetingAnnotationController() {

        return ZoomSDK.getInstance().getInMeetingService().getInMeetingAnnotationController();
    }

    @Override
    public YSXMobileRTCSDKError startAnnotation() {
        // startAnnotation, stopAnnotation, setToolColor, setToolType, setToolWidth, clear, undo
        // and redo all follow this pattern: a present controller gets the call and its SDK error
        // is converted by TransferUtil, while an absent one yields SDKERR_OTHER_ERROR without
        // touching the SDK.
        InMeetingAnnotationController annotationController = getInMeetingAnnotationController();
        if (annotationController != null)
            return TransferUtil.transferMobileRTCSDKError(annotationController.startAnnotation());
        return YSXMobileRTCSDKError.SDKERR_OTHER_ERROR;
    }

    @Override
    public YSXMobileRTCSDKError stopAnnotation() {
        InMeetingAnnotationController annotationController = getInMeetingAnnotationController();
        if (annotationController != null)
            return TransferUtil.transferMobileRTCSDKError(annotationController.stopAnnotation());
        return YSXMobileRTCSDKError.SDKERR_OTHER_ERROR;
    }

    @Override
    public YSXMobileRTCSDKError setToolColor(int color) {
        InMeetingAnnotationController annotationController = getInMeetingAnnotationController();
        if (annotationController != null)
            return TransferUtil.transferMobileRTCSDKError(annotationController.setToolColor(color));
        return YSXMobileRTCSDKError.SDKERR_OTHER_ERROR;
    }

    @Override
    public YSXMobileRTCSDKError setToolType(AnnotationToolType annotationToolType) {
        InMeetingAnnotationController annotationController = getInMeetingAnnotationController();
        // The YSX tool type is first mapped through transferAnnotationToolType, so an unmatched or
        // null value reaches the SDK as ANNO_TOOL_TYPE_AUTO_ARROW2.
        if (annotationController != null)
            return TransferUtil.transferMobileRTCSDKError(annotationController.setToolType(transferAnnotationToolType(annotationToolType)));
        return YSXMobileRTCSDKError.SDKERR_OTHER_ERROR;
    }

    @Override
    public YSXMobileRTCSDKError setToolWidth(int width) {
        InMeetingAnnotationController annotationController = getInMeetingAnnotationController();
        // Width, like color above, is forwarded as given, with no clamping or validation here.
        if (annotationController != null)
            return TransferUtil.transferMobileRTCSDKError(annotationController.setToolWidth(width));
        return YSXMobileRTCSDKError.SDKERR_OTHER_ERROR;
    }

    @Override
    public YSXMobileRTCSDKError clear() {
        InMeetingAnnotationController annotationController = getInMeetingAnnotationController();
        if (annotationController != null)
            return TransferUtil.transferMobileRTCSDKError(annotationController.clear());
        return YSXMobileRTCSDKError.SDKERR_OTHER_ERROR;
    }

    @Override
    public YSXMobileRTCSDKError undo() {
        InMeetingAnnotationController annotationController = getInMeetingAnnotationController();
        if (annotationController != null)
            return TransferUtil.transferMobileRTCSDKError(annotationController.undo());
        return YSXMobileRTCSDKError.SDKERR_OTHER_ERROR;
    }

    @Override
    public YSXMobileRTCSDKError redo() {
        InMeetingAnnotationController annotationController = getInMeetingAnnotationController();
        if (annotationController != null)
            return TransferUtil.transferMobileRTCSDKError(annotationController.redo());
        return YSXMobileRTCSDKError.SDKERR_OTHER_ERROR;
    }

    @Override
    public boolean isPresenter() {
        // This and the boolean queries below answer false when no controller is available, so
        // false can mean either a real no or no meeting controller.
        InMeetingAnnotationController annotationController = getInMeetingAnnotationController();
        if (annotationController != null)
            return annotationController.isPresenter();
        return false;
    }

    @Override
    public void addListener(YSXInMeetingAnnotationListener ysxInMeetingAnnotationListener) {
        // The bridge is registered only if a controller exists at this moment, but the caller's
        // listener is stored regardless; a listener added while no controller exists gets no
        // events until a later addListener registers the bridge.
        InMeetingAnnotationController annotationController = getInMeetingAnnotationController();
        if (annotationController != null)
            annotationController.addListener(inMeetingAnnotationListener);
        listenerList.add(ysxInMeetingAnnotationListener);
    }

    /**
     * The shared bridge is unregistered when the last listener is removed, so the others keep
     * receiving events.
     */
    @Override
    public void removeListener(YSXInMeetingAnnotationListener ysxInMeetingAnnotationListener) {
        InMeetingAnnotationController annotationController = getInMeetingAnnotationController();
        // Removal happens before the size check so the listener just removed is not counted; if no
        // controller is available at that moment, the SDK-side removal is skipped.
        listenerList.remove(ysxInMeetingAnnotationListener);
        if (annotationController != null && listenerList.getAll().length == 0)
            annotationController.removeListener(inMeetingAnnotationListener);
    }

    @Override
    public boolean canDisableViewerAnnotation() {
        InMeetingAnnotationController annotationController = getInMeetingAnnotationController();
        if (annotationController != null)
            return annotationController.canDisableViewerAnnotation();
        return false;
    }

    @Override
    public boolean isViewerAnnotationDisabled() {
        InMeetingAnnotationController annotationController = getInMeetingAnnotationController();
        if (annotationController != null)
            return annotationController.isViewerAnnotationDisabled();
        return false;
    }

    @Override
    public boolean canDoAnnotation() {
        InMeetingAnnotationController annotationController = getInMeetingAnnotationController();
        if (annotationController != null)
            return annotationController.canDoAnnotation();
        return false;
    }

    @Override
    public YSXMobileRTCSDKError disableViewerAnnotation(boolean disableViewerAnnotation) {
        // Unlike the methods above, this converts through TranferEnumUtil and returns null, not
        // SDKERR_OTHER_ERROR, when no controller is available, so callers must null-check the
        // result.
        InMeetingAnnotationController annotationController = getInMeetingAnnotationController();
        if (annotationController != null)
            return TranferEnumUtil.tranferMobileRTCSDKError(annotationController.disableViewerAnnotation(disableViewerAnnotation));
        return null;
    }

    /**
     * Maps YSX tool types to SDK ones by identity comparison; five values map one to one, and any
     * other value, including null, falls through to ANNO_TOOL_TYPE_AUTO_ARROW2. For example
     * ANNO_TOOL_TYPE_ERASER matches the fifth branch and returns the SDK eraser, while null
     * matches none and yields the arrow tool.
     */
    private InMeetingAnnotationController.AnnotationToolType transferAnnotationToolType(YSXInMeetingAnnotationController.AnnotationToolType annotationToolType) {
        if (YSXInMeetingAnnotationController.AnnotationToolType.ANNO_TOOL_NONE_DRAWING == annotationToolType) {
            return InMeetingAnnotationController.AnnotationToolType.ANNO_TOOL_NONE_DRAWING;
        } else if (YSXInMeetingAnnotationController.AnnotationToolType.ANNO_TOOL_TYPE_PEN == annotationToolType) {
            return InMeetingAnnotationController.AnnotationToolType.ANNO_TOOL_TYPE_PEN;
        } else if (YSXInMeetingAnnotationController.AnnotationToolType.ANNO_TOOL_TYPE_HIGHLIGHTER == annotationToolType) {
            return InMeetingAnnotationController.AnnotationToolType.ANNO_TOOL_TYPE_HIGHLIGHTER;
        } else if (YSXInMeetingAnnotationController.AnnotationToolType.ANNO_TOOL_TYPE_SPOTLIGHT == annotationToolType) {
            return InMeetingAnnotationController.AnnotationToolType.ANNO_TOOL_TYPE_SPOTLIGHT;
        } else if (YSXInMeetingAnnotationController.AnnotationToolType.ANNO_TOOL_TYPE_ERASER == annotationToolType) {
            return InMeetingAnnotationController.AnnotationToolType.ANNO_TOOL_TYPE_ERASER;
        }
        return InMeetingAnnotationController.AnnotationToolType.ANNO_TOOL_TYPE_AUTO_ARROW2;
    }
}
