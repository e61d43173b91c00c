/*
 * Adapts the SDK's in-meeting audio controller to the YSX audio interface. Most methods fetch the
 * controller afresh, forward the call and convert the result with TranferEnumUtil, returning null
 * for error-returning calls and false for boolean queries when no controller exists.
 * muteAttendeeAudio instead works on the conference manager directly, gated by isInMeeting, the
 * target user's existence and the caller's host or co-host role; isInMeeting in turn chains
 * isConfAppCreated, the connection state and isInSlientMode.
 */
package com.chinamobile.ysx;

import com.chinamobile.ysx.utils.TranferEnumUtil;
import com.zipow.videobox.confapp.CmmConfContext;
import com.zipow.videobox.confapp.CmmUser;
import com.zipow.videobox.confapp.ConfMgr;
import com.zipow.videobox.mainboard.Mainboard;

import us.zoom.sdk.InMeetingAudioController;
import us.zoom.sdk.ZoomSDK;

public class YSXInMeetingAudioControllerImpl implements YSXInMeetingAudioController {

    /**
     * Not cached: each call gets the controller the current meeting service returns, which may be
     * null.
     */
    private InMeetingAudioController getInMeetingAudioController() {

        return ZoomSDK.getInstance().getInMeetingService().getInMeetingAudioController();
    }

    @Override
    public boolean isMyAudioMuted() {
        InMeetingAudioController audioController = getInMeetingAudioController();
        if (audioController != null)
            return audioController.isMyAudioMuted();
        return false;
    }

    @Override
    public boolean canUnmuteMyAudio() {
        InMeetingAudioController audioController = getInMeetingAudioController();
        if (audioController != null)
            return audioController.canUnmuteMyAudio();
        return false;
    }

    @Override
    public YSXMobileRTCSDKError muteMyAudio(boolean mute) {
        InMeetingAudioController audioController = getInMeetingAudioController();
        // A null return means no controller was available, which is distinct from any converted
        // SDK error.
        if (audioController != null)
            return TranferEnumUtil.tranferMobileRTCSDKError(audioController.muteMyAudio(mute));
        return null;
    }

    @Override
    public boolean isAudioConnected() {
        InMeetingAudioController audioController = getInMeetingAudioController();
        if (audioController != null)
            return audioController.isAudioConnected();
        return false;
    }

    @Override
    public YSXMobileRTCSDKError disconnectAudio() {
        InMeetingAudioController audioController = getInMeetingAudioController();
        if (audioController != null)
            return TranferEnumUtil.tranferMobileRTCSDKError(audioController.disconnectAudio());
        return null;
    }

    @Override
    public YSXMobileRTCSDKError connectAudioWithVoIP() {
        InMeetingAudioController audioController = getInMeetingAudioController();
        if (audioController != null)
         return TranferEnumUtil.tranferMobileRTCSDKError(audioController.connectAudioWithVoIP());
        return null;
    }

    @Override
    public boolean canSwitchAudioOutput() {
        InMeetingAudioController audioController = getInMeetingAudioController();
        if (audioController != null)
            return audioController.canSwitchAudioOutput();
        return false;
    }

    @Override
    public YSXMobileRTCSDKError setLoudSpeakerStatus(boolean loudSpeaker) {
        InMeetingAudioController audioController = getInMeetingAudioController();
        if (audioController != null)
            return TranferEnumUtil.tranferMobileRTCSDKError(audioController.setLoudSpeakerStatus(loudSpeaker));
        return null;
    }

    @Override
    public boolean getLoudSpeakerStatus() {
        InMeetingAudioController audioController = getInMeetingAudioController();
        if (audioController != null)
            return audioController.getLoudSpeakerStatus();
        return false;
    }

    @Override
    public YSXMobileRTCSDKError muteAttendeeAudio(boolean isMute, long attendeeUserID) {
        // Checks run in a fixed order, so a caller outside a meeting gets SDKERR_WRONG_USEAGE even
        // if it is the host; an unknown attendee id gives the same code, and only after both pass
        // is the caller's role checked.
        if(!isInMeeting())
            return YSXMobileRTCSDKError.SDKERR_WRONG_USEAGE;

        CmmUser user = ConfMgr.getInstance().getUserById(attendeeUserID);
        if (user == null)
            return YSXMobileRTCSDKError.SDKERR_WRONG_USEAGE;

        CmmUser me = ConfMgr.getInstance().getMyself();
        // A null self user is treated like lacking the role and returns SDKERR_NO_PERMISSION;
        // either host or co-host is enough.
        if (me == null || !(me.isHost() || me.isCoHost())) {
            return YSXMobileRTCSDKError.SDKERR_NO_PERMISSION;
        }
        boolean success;
        // 46 mutes the user, 47 unmutes the user
        if(isMute) {
            success = ConfMgr.getInstance().handleUserCmd(46, attendeeUserID);
        } else {
            success = ConfMgr.getInstance().handleUserCmd(47, attendeeUserID);
        }

        // The boolean from handleUserCmd is the only result, so false becomes SDKERR_OTHER_ERROR
        // with no further detail.
        if (success)
            return YSXMobileRTCSDKError.SDKERR_SUCCESS;
        return YSXMobileRTCSDKError.SDKERR_OTHER_ERROR;
    }

    /**
     * True only when all three hold in order: the conference app exists, the conference is
     * connected, and it is not in silent mode; the checks short-circuit, so ConfMgr is not queried
     * when the app is not created.
     */
    public boolean isInMeeting(){
        if(!isConfAppCreated()){
            return false;
        }

        ConfMgr confMgr = ConfMgr.getInstance();
        if (!confMgr.isConfConnected()){
            return false;
        }

        return !isInSlientMode();
    }
    public boolean isConfAppCreated() {
        // A missing mainboard counts as not created rather than failing.
        Mainboard mb = Mainboard.getMainboard();
        return mb != null && mb.isSDKConfAppCreated();
    }
    /**
     * Static, so it can be called without an instance; a null conference context is read as not
     * silent and gives false.
     */
    public static boolean isInSlientMode(){
        boolean silentMode = false;

        ConfMgr confMgr = ConfMgr.getInstance();
        CmmConfContext context = confMgr.getConfContext();
        if (context != null){
            silentMode = context.inSilentMode();
        }

        return silentMode;
    }
    @Override
    public YSXMobileRTCSDKError muteAllAttendeeAudio(boolean allowUnmuteBySelf) {
        InMeetingAudioController audioController = getInMeetingAudioController();
        // allowUnmuteBySelf is passed straight to the SDK; this and the remaining setters return
        // null when no controller is available.
        if (audioController != null)
            return TranferEnumUtil.tranferMobileRTCSDKError(audioController.muteAllAttendeeAudio(allowUnmuteBySelf));
        return null;
    }

    @Override
    public YSXMobileRTCSDKError unmuteAllAttendeeAudio() {
        InMeetingAudioController audioController = getInMeetingAudioController();
        if (audioController != null)
            return TranferEnumUtil.tranferMobileRTCSDKError(audioController.unmuteAllAttendeeAudio());
        return null;
    }

    @Override
    public YSXMobileRTCSDKError setMuteOnEntry(boolean mute) {
        InMeetingAudioController audioController = getInMeetingAudioController();
        if (audioController != null)
            return TranferEnumUtil.tranferMobileRTCSDKError(audioController.setMuteOnEntry(mute));
        return null;
    }

    @Override
    public boolean isMuteOnEntryOn() {
        InMeetingAudioController audioController = getInMeetingAudioController();
        if (audioController != null)
            return audioController.isMuteOnEntryOn();
        return false;
    }


}
