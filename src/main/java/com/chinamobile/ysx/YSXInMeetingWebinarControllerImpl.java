/*
 * Implements the YSX webinar controls on top of the Zoom conference internals reached through
 * ConfMgr. Each host action runs the same guard chain (valid call, webinar, host or co-host),
 * checks the current state, then sends a numbered user or conference command and maps its boolean
 * result to SUCCESS or OTHER_ERROR. The constructor subscribes two internal listeners, one to the
 * conference UI bridge and one to the meeting event sink. Their callbacks repost each event they
 * handle to the SDK main handler, where the sink methods filter it and fan it out to every
 * InMeetingWebinarListener held in the ListenerList.
 */
package com.chinamobile.ysx;

import com.zipow.videobox.confapp.CmmConfContext;
import com.zipow.videobox.confapp.CmmConfStatus;
import com.zipow.videobox.confapp.CmmUser;
import com.zipow.videobox.confapp.ConfMgr;
import com.zipow.videobox.confapp.SDKMeetingEventSinkUI;
import com.zipow.videobox.confapp.SdkConfUIBridge;
import com.zipow.videobox.confapp.qa.ZoomQABuddy;
import com.zipow.videobox.confapp.qa.ZoomQAComponent;
import com.zipow.videobox.sdk.SDKMainHandler;
import com.zipow.videobox.util.ZMConfUtil;

import us.zoom.androidlib.util.IListener;
import us.zoom.androidlib.util.ListenerList;
import us.zoom.androidlib.util.StringUtil;

public class YSXInMeetingWebinarControllerImpl implements YSXInMeetingWebinarController{
    /**
     * Receives video-permission and attendee-talk events and posts each one to the SDK main
     * handler, so the sink method runs later from that handler rather than inside the callback.
     */
    private SDKMeetingEventSinkUI.ISDKMeetingEventSinkUIListener mSDKMeetingEventListener = new SDKMeetingEventSinkUI.SimpleSDKMeetingEventSinkUIListener() {
        @Override
        public void onAllowDisallowStartVideoNotification(final boolean bAllow) {
            SDKMainHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    sinkAllowDisallowStartVideoNotification(bAllow);
                }
            });
        }

        @Override
        public void onAttendeeCanTalkStatusChanged(final long nodeID, final boolean bCanTalk, final boolean bAudioUnmuted) {
            SDKMainHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    sinkAttendeeCanTalkStatusChanged(nodeID, bCanTalk, bAudioUnmuted);
                }
            });
        }
    };

    private SdkConfUIBridge.ISDKConfUIListener mSDKConfUIListener = new SdkConfUIBridge.SimpleSDKConfUIListener() {
        @Override
        public boolean onConfStatusChanged2(final int cmd, final long ret) {
            SDKMainHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    sinkConfStatusChanged2(cmd, ret);
                }
            });

            return true;
        }

        @Override
        public boolean onUserStatusChanged(final int cmd, final long userId, final int userAction) {
            SDKMainHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    sinkUserStatusChanged(cmd, userId);
                }
            });

            return true;
        }
    };

    /**
     * Holds the registered InMeetingWebinarListener objects; every sink method casts each entry
     * back to that type before calling it.
     */
    private ListenerList mListenerList = new ListenerList();


    /**
     * Subscribes at construction, so events are received even before any listener is added; until
     * then the sink methods find no listeners to call.
     */
    public YSXInMeetingWebinarControllerImpl(){
        SdkConfUIBridge.getInstance().addListener(mSDKConfUIListener);
        SDKMeetingEventSinkUI.getInstance().addListener(mSDKMeetingEventListener);
    }


    @Override
    public void addListener(InMeetingWebinarListener listener) {
        mListenerList.add(listener);
    }

    @Override
    public void removeListener(InMeetingWebinarListener listener) {
        mListenerList.remove(listener);
    }

    @Override
    public YSXMobileRTCSDKError promptAttendee2Panelist(long userId) {
        // The guard order decides which error the caller sees. A wrong meeting state returns
        // WRONG_USEAGE before permission is checked, so a non-host outside a webinar gets
        // WRONG_USEAGE, not NO_PERMISSION.
        if (!YSXSDKMeetingInterfaceHelper.isValidCall()){
            return YSXMobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }

        if (!YSXSDKMeetingInterfaceHelper.isWebinar()){
            return YSXMobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }

        if (!YSXSDKMeetingInterfaceHelper.isHostOrCoHost()){
            return YSXMobileRTCSDKError.SDKERR_NO_PERMISSION;
        }

        // An unknown user (null) is not rejected here; it falls through to the JID lookup, which
        // then decides the result.
        CmmUser user = ConfMgr.getInstance().getUserById(userId);
        if (null != user) {
            String zoomId = user.getUserZoomID();
            boolean bOriginalOrAltHost = ConfMgr.getInstance().isUserOriginalorAltHost(zoomId);
            // Dial-in-only users, H.323 users and original or alternative hosts cannot be
            // promoted.
            if (user.isPureCallInUser() || user.isH323User() || bOriginalOrAltHost) {
                return YSXMobileRTCSDKError.SDKERR_WRONG_USEAGE;
            }
        }

        ZoomQAComponent qaComponent = ConfMgr.getInstance().getQAComponent();
        if (qaComponent == null) {
            return YSXMobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }

        // Promotion is addressed by the user's JID from the Q&A component, not by node ID; a null
        // or empty JID means the Q&A component does not know the ID.
        String jid = qaComponent.getUserJIDByNodeID(userId);
        if (StringUtil.isEmptyOrNull(jid)) {
            return YSXMobileRTCSDKError.SDKERR_INVALID_PARAMETER;
        }

        boolean bSuccess = ConfMgr.getInstance().promotePanelist(jid);
        if (bSuccess) {
            return YSXMobileRTCSDKError.SDKERR_SUCCESS;
        }

        return YSXMobileRTCSDKError.SDKERR_OTHER_ERROR;
    }

    @Override
    public YSXMobileRTCSDKError depromptPanelist2Attendee(long userId) {
        if (!YSXSDKMeetingInterfaceHelper.isValidCall()){
            return YSXMobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }

        if (!YSXSDKMeetingInterfaceHelper.isWebinar()){
            return YSXMobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }

        if (!YSXSDKMeetingInterfaceHelper.isHostOrCoHost()){
            return YSXMobileRTCSDKError.SDKERR_NO_PERMISSION;
        }

        CmmUser user = ConfMgr.getInstance().getUserById(userId);
        // Unlike promotion, demotion requires the user to be in the conference user list.
        if (user == null) {
            return YSXMobileRTCSDKError.SDKERR_INVALID_PARAMETER;
        }

        String zoomId = user.getUserZoomID();
        boolean bOriginalOrAltHost = ConfMgr.getInstance().isUserOriginalorAltHost(zoomId);
        if (user.isPureCallInUser() || user.isH323User() || bOriginalOrAltHost) {
            return YSXMobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }

        ZoomQAComponent qaComponent = ConfMgr.getInstance().getQAComponent();
        if (qaComponent == null) {
            return YSXMobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }

        String jid = qaComponent.getUserJIDByNodeID(userId);
        if (StringUtil.isEmptyOrNull(jid)) {
            return YSXMobileRTCSDKError.SDKERR_INVALID_PARAMETER;
        }

        boolean bSuccess = ConfMgr.getInstance().downgradeToAttendee(jid);
        if (bSuccess) {
            return YSXMobileRTCSDKError.SDKERR_SUCCESS;
        }
        return YSXMobileRTCSDKError.SDKERR_OTHER_ERROR;
    }

    @Override
    public boolean isSupportAttendeeTalk() {
        // Support is read from the conference context; with no context the answer is false.
        CmmConfContext cmmConfContext = ConfMgr.getInstance().getConfContext();
        if(cmmConfContext != null){
            return cmmConfContext.isMMRSupportViewOnlyClient();
        }
        return false;
    }

    @Override
    public YSXMobileRTCSDKError allowAttendeeTalk(long userId) {
        if (!YSXSDKMeetingInterfaceHelper.isValidCall()){
            return YSXMobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }

        if (!YSXSDKMeetingInterfaceHelper.isWebinar()){
            return YSXMobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }

        if (!YSXSDKMeetingInterfaceHelper.isHostOrCoHost()){
            return YSXMobileRTCSDKError.SDKERR_NO_PERMISSION;
        }

        // Talk permission is read from the attendee's Q&A buddy record, looked up by node ID.
        ZoomQABuddy buddy = ZMConfUtil.getZoomQABuddyByNodeId(userId);
        if (buddy == null) {
            return YSXMobileRTCSDKError.SDKERR_INVALID_PARAMETER;
        }

        // An attendee who can already talk gets WRONG_USEAGE, so a repeated call reports misuse
        // rather than success.
        if (buddy.isAttendeeCanTalk()) {
            return YSXMobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }

        // user command 27: allow the attendee to talk
        boolean bSuccess = ConfMgr.getInstance().handleUserCmd(27, userId);
        if (bSuccess) {
            return YSXMobileRTCSDKError.SDKERR_SUCCESS;
        }

        return YSXMobileRTCSDKError.SDKERR_OTHER_ERROR;
    }

    @Override
    public YSXMobileRTCSDKError disAllowAttendeeTalk(long userId) {
        if (!YSXSDKMeetingInterfaceHelper.isValidCall()){
            return YSXMobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }

        if (!YSXSDKMeetingInterfaceHelper.isWebinar()){
            return YSXMobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }

        if (!YSXSDKMeetingInterfaceHelper.isHostOrCoHost()){
            return YSXMobileRTCSDKError.SDKERR_NO_PERMISSION;
        }

        ZoomQABuddy buddy = ZMConfUtil.getZoomQABuddyByNodeId(userId);
        if (buddy == null) {
            return YSXMobileRTCSDKError.SDKERR_INVALID_PARAMETER;
        }

        // Only an attendee who is currently allowed to talk can be disallowed; otherwise the
        // result is WRONG_USEAGE.
        if (!buddy.isAttendeeCanTalk()) {
            return YSXMobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }

        // user command 28: disallow the attendee to talk
        boolean bSuccess = ConfMgr.getInstance().handleUserCmd(28, userId);
        if (bSuccess) {
            return YSXMobileRTCSDKError.SDKERR_SUCCESS;
        }

        return YSXMobileRTCSDKError.SDKERR_OTHER_ERROR;
    }

    @Override
    public YSXMobileRTCSDKError allowPanelistStartVideo() {
        if (!YSXSDKMeetingInterfaceHelper.isValidCall()){
            return YSXMobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }

        if (!YSXSDKMeetingInterfaceHelper.isWebinar()){
            return YSXMobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }

        if (!YSXSDKMeetingInterfaceHelper.isHostOrCoHost()){
            return YSXMobileRTCSDKError.SDKERR_NO_PERMISSION;
        }

        CmmConfStatus confStatus = ConfMgr.getInstance().getConfStatusObj();
        // Allowing needs start-video to be disabled now, and a missing status object also counts
        // as misuse. For example, if panelists can already start video, isStartVideoDisabled is
        // false and the method returns WRONG_USEAGE without sending command 104.
        if (confStatus == null || !confStatus.isStartVideoDisabled()) {
            return YSXMobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }

        boolean bSuccess = ConfMgr.getInstance().handleConfCmd(104);
        if (bSuccess) {
            return YSXMobileRTCSDKError.SDKERR_SUCCESS;
        }

        return YSXMobileRTCSDKError.SDKERR_OTHER_ERROR;
    }

    @Override
    public YSXMobileRTCSDKError disallowPanelistStartVideo() {
        if (!YSXSDKMeetingInterfaceHelper.isValidCall()){
            return YSXMobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }

        if (!YSXSDKMeetingInterfaceHelper.isWebinar()){
            return YSXMobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }

        if (!YSXSDKMeetingInterfaceHelper.isHostOrCoHost()){
            return YSXMobileRTCSDKError.SDKERR_NO_PERMISSION;
        }

        CmmConfStatus confStatus = ConfMgr.getInstance().getConfStatusObj();
        // Disallowing needs start-video to be enabled now; a missing status object or an already
        // disabled setting returns WRONG_USEAGE before command 105 is sent.
        if (confStatus == null || confStatus.isStartVideoDisabled()) {
            return YSXMobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }

        boolean bSuccess = ConfMgr.getInstance().handleConfCmd(105);
        if (bSuccess) {
            return YSXMobileRTCSDKError.SDKERR_SUCCESS;
        }

        return YSXMobileRTCSDKError.SDKERR_OTHER_ERROR;
    }

    @Override
    public boolean isAllowPanellistStartVideo() {
        // Without a status object the answer is false, which callers cannot tell apart from
        // start-video being disallowed.
        CmmConfStatus confStatus = ConfMgr.getInstance().getConfStatusObj();
        if (confStatus != null) {
            return !confStatus.isStartVideoDisabled();
        }

        return false;
    }

    @Override
    public YSXMobileRTCSDKError allowAttendeeChat() {
        if (!YSXSDKMeetingInterfaceHelper.isValidCall()){
            return YSXMobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }

        if (!YSXSDKMeetingInterfaceHelper.isWebinar()){
            return YSXMobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }

        if (!YSXSDKMeetingInterfaceHelper.isHostOrCoHost()){
            return YSXMobileRTCSDKError.SDKERR_NO_PERMISSION;
        }

        // Chat that is already allowed returns WRONG_USEAGE before command 107 is sent.
        if (ConfMgr.getInstance().isAllowAttendeeChat()) {
            return YSXMobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }

        boolean bSuccess = ConfMgr.getInstance().handleConfCmd(107);
        if (bSuccess) {
            return YSXMobileRTCSDKError.SDKERR_SUCCESS;
        }

        return YSXMobileRTCSDKError.SDKERR_OTHER_ERROR;
    }

    @Override
    public YSXMobileRTCSDKError disallowAttendeeChat() {
        if (!YSXSDKMeetingInterfaceHelper.isValidCall()){
            return YSXMobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }

        if (!YSXSDKMeetingInterfaceHelper.isWebinar()){
            return YSXMobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }

        if (!YSXSDKMeetingInterfaceHelper.isHostOrCoHost()){
            return YSXMobileRTCSDKError.SDKERR_NO_PERMISSION;
        }

        // Chat that is already disallowed returns WRONG_USEAGE before command 108 is sent.
        if (!ConfMgr.getInstance().isAllowAttendeeChat()) {
            return YSXMobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }

        boolean bSuccess = ConfMgr.getInstance().handleConfCmd(108);
        if (bSuccess) {
            return YSXMobileRTCSDKError.SDKERR_SUCCESS;
        }

        return YSXMobileRTCSDKError.SDKERR_OTHER_ERROR;
    }

    @Override
    public boolean isAllowAttendeeChat() {
        // Reads the live state from ConfMgr; sinkConfStatusChanged2 uses it after status 28 to
        // choose which chat result callback to fire.
        return ConfMgr.getInstance().isAllowAttendeeChat();
    }





    /**
     * Runs from the SDK main handler. In silent mode, or when the local user is neither host nor
     * co-host, the event is dropped and no listener is called.
     */
    private boolean sinkConfStatusChanged2(int cmd, long ret) {
        if (YSXSDKMeetingInterfaceHelper.isInSlientMode()) {
            return true;
        }

        if (!YSXSDKMeetingInterfaceHelper.isHostOrCoHost()){
            return true;
        }

        // Every listener gets the same callback. For example, cmd 101 with ret r calls
        // onPromptAttendee2PanelistResult(r) on each listener, and for status 28 the chat setting
        // is read again for each listener.
        IListener[] listeners = mListenerList.getAll();
        if (listeners != null) {
            for (IListener listener:listeners) {
                YSXInMeetingWebinarController.InMeetingWebinarListener listener2 = (YSXInMeetingWebinarController.InMeetingWebinarListener)listener;
                // conf status 101: promote result, 102: depromote result, 28: attendee chat setting changed
                switch (cmd) {
                    case 101:
                        listener2.onPromptAttendee2PanelistResult(ret);
                        break;
                    case 102:
                        listener2.onDepromptPanelist2AttendeeResult(ret);
                        break;
                    case 28:
                        if(isAllowAttendeeChat()){
                            listener2.onAllowAttendeeChatResult();
                        }else{
                            listener2.onDisallowAttendeeChatResult();
                        }
                        break;
                    default:
                        break;
                }
            }
        }

        return true;
    }

    private boolean sinkUserStatusChanged(int cmd, long userId) {
        if (YSXSDKMeetingInterfaceHelper.isInSlientMode()) {
            return true;
        }

        CmmConfStatus confStatus = ConfMgr.getInstance().getConfStatusObj();
        // Only events about the local user pass, and an event about another participant returns
        // false with no callbacks. If there is no status object, this check is skipped and the
        // event is sent out for any user.
        if (confStatus != null && !confStatus.isMyself(userId)) {
            return false;
        }

        IListener[] listeners = mListenerList.getAll();
        if (listeners != null) {
            for (IListener listener:listeners) {
                YSXInMeetingWebinarController.InMeetingWebinarListener listener2 = (YSXInMeetingWebinarController.InMeetingWebinarListener)listener;
                // These 27 and 28 codes come from the user-status callback, so they are handled
                // apart from the conference-status 28 in sinkConfStatusChanged2.
                switch (cmd) {
                    case 27:
                        listener2.onSelfAllowTalkNotification();
                        break;
                    case 28:
                        listener2.onSelfDisallowTalkNotification();
                        break;
                    default:
                        break;
                }
            }
        }

        return true;
    }

    private void sinkAllowDisallowStartVideoNotification(boolean bAllow) {
        // Start-video notifications are not delivered in silent mode or to webinar attendees.
        if (YSXSDKMeetingInterfaceHelper.isInSlientMode() || YSXSDKMeetingInterfaceHelper.isWebinarAttendee()) {
            return;
        }

        IListener[] listeners = mListenerList.getAll();
        if (listeners != null) {
            for (IListener listener:listeners) {
                YSXInMeetingWebinarController.InMeetingWebinarListener listener2 = (YSXInMeetingWebinarController.InMeetingWebinarListener)listener;
                if (bAllow) {
                    listener2.onAllowPanelistStartVideoNotification();
                } else {
                    listener2.onDisallowPanelistStartVideoNotification();
                }
            }
        }
    }

    private void sinkAttendeeCanTalkStatusChanged(long nodeID, boolean bCanTalk, boolean bAudioUnmuted) {
        // Uses the same filter as the start-video notifications; each listener gets the node ID
        // and both flags exactly as the event gave them.
        if (YSXSDKMeetingInterfaceHelper.isInSlientMode() || YSXSDKMeetingInterfaceHelper.isWebinarAttendee()) {
            return;
        }

        IListener[] listeners = mListenerList.getAll();
        if (listeners != null) {
            for (IListener listener:listeners) {
                YSXInMeetingWebinarController.InMeetingWebinarListener listener2 = (YSXInMeetingWebinarController.InMeetingWebinarListener)listener;
                listener2.onAttendeeAudioStatusNotification(nodeID, bCanTalk, bAudioUnmuted);
            }
        }
    }

}
