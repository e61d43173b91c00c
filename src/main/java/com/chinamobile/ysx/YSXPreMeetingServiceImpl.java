/*
 * Adapts the SDK pre-meeting service to the wrapper's interface. Each request looks up the service
 * from the ZoomSDK singleton at call time, calls it, and converts the SDK result into a wrapper
 * error value. The same object registers itself as the SDK's pre-meeting listener and relays each
 * callback to the one wrapper listener kept in a field, so addListener must run before any
 * callback arrives. When no service is available, schedule and edit return null, while delete and
 * list return SDKERR_OTHER_ERROR.
 */
package com.chinamobile.ysx;

import com.chinamobile.ysx.utils.TransferUtil;

import java.util.List;

import us.zoom.sdk.MeetingItem;
import us.zoom.sdk.PreMeetingService;
import us.zoom.sdk.PreMeetingServiceListener;
import us.zoom.sdk.ZoomSDK;

public class YSXPreMeetingServiceImpl implements YSXPreMeetingService, PreMeetingServiceListener {

    /**
     * Holds a single listener. A second addListener replaces the first, and removeListener clears
     * it whatever argument is passed.
     */
    YSXPreMeetingServiceListener ysxPreMeetingServiceListener;




    /**
     * The service is fetched on every call rather than cached, so each caller null-checks the
     * result before using it.
     */
    private PreMeetingService getPreMeetingService(){
        return ZoomSDK.getInstance().getPreMeetingService();
    }


    @Override
    public void addListener(YSXPreMeetingServiceListener ysxPreMeetingServiceListener) {
        // The field is set before registering, so callbacks delivered after registration find a
        // listener to relay to.
        this.ysxPreMeetingServiceListener=ysxPreMeetingServiceListener;
        PreMeetingService preMeetingService=getPreMeetingService();
        if(preMeetingService!=null){
            // If the service is null, the field is still set but nothing is registered with the
            // SDK, so no callbacks will reach it.
            preMeetingService.addListener(this);
        }
    }

    @Override
    public void removeListener(YSXPreMeetingServiceListener ysxPreMeetingServiceListener) {
        this.ysxPreMeetingServiceListener=null;
        PreMeetingService preMeetingService=getPreMeetingService();
        if(preMeetingService!=null){
            preMeetingService.removeListener(this);
        }
    }

    @Override
    public YSXMeetingItem createScheduleMeetingItem() {
        // Returns null rather than a new item, so callers must construct a YSXMeetingItem
        // themselves before scheduling.
        return null;
    }

    @Override
    public YSXScheduleOrEditMeetingError scheduleMeeting(YSXMeetingItem meetingItem) {
        PreMeetingService preMeetingService=getPreMeetingService();
        if(preMeetingService!=null){
            // The wrapper item goes to the SDK's scheduleMeeting, and the SDK's result enum is
            // translated by transferScheduleOrEditMeetingError.
            return transferScheduleOrEditMeetingError(preMeetingService.scheduleMeeting(meetingItem));
        }else {
            // Here null signals that no service was available. This differs from deleteMeeting and
            // listMeeting, which report SDKERR_OTHER_ERROR in the same case.
            return null;
        }

    }

    /**
     * Copies each field of an SDK meeting item into a new wrapper item, passing the audio type
     * through transferAudioType. For a null input it returns an empty wrapper item instead of
     * null.
     */
    private YSXMeetingItem getYSXMeetingItem(MeetingItem meetingItem){
            YSXMeetingItem ysxMeetingItem=new YSXMeetingItem();
            if(meetingItem!=null){
                ysxMeetingItem.setMeetingTopic(meetingItem.getMeetingTopic());
                ysxMeetingItem.setMeetingNumber(meetingItem.getMeetingNumber());
                ysxMeetingItem.setMeetingId(meetingItem.getMeetingId());
                ysxMeetingItem.setStartTime(meetingItem.getStartTime());
                ysxMeetingItem.setDurationInMinutes(meetingItem.getDurationInMinutes());
                ysxMeetingItem.setTimeZoneId(meetingItem.getTimeZoneId());
                ysxMeetingItem.setAsRecurringMeeting(meetingItem.isRecurringMeeting());
                ysxMeetingItem.setPassword(meetingItem.getPassword());
                ysxMeetingItem.setCanJoinBeforeHost(meetingItem.getCanJoinBeforeHost());
                ysxMeetingItem.setUsePmiAsMeetingID(meetingItem.isUsePmiAsMeetingID());
                ysxMeetingItem.setHostVideoOff(meetingItem.isHostVideoOff());
                ysxMeetingItem.setAttendeeVideoOff(meetingItem.isAttendeeVideoOff());
                ysxMeetingItem.setPersonalMeeting(meetingItem.isPersonalMeeting());
                ysxMeetingItem.setWebinarMeeting(meetingItem.isWebinarMeeting());
                ysxMeetingItem.setRepeatType(meetingItem.getRepeatType());
                ysxMeetingItem.setAudioType(transferAudioType(meetingItem.getAudioType()));
            }
            return ysxMeetingItem;
    }

    /**
     * Maps the three named audio types to themselves and sends every other value, null included,
     * to AUDIO_TYPE_THIRD_PARTY_AUDIO. For example, AUDIO_TYPE_TELEPHONY stays
     * AUDIO_TYPE_TELEPHONY, while null becomes AUDIO_TYPE_THIRD_PARTY_AUDIO.
     */
    private MeetingItem.AudioType transferAudioType(MeetingItem.AudioType audioType){

        if(MeetingItem.AudioType.AUDIO_TYPE_VOIP==audioType){
            return MeetingItem.AudioType.AUDIO_TYPE_VOIP;
        }else if(MeetingItem.AudioType.AUDIO_TYPE_TELEPHONY==audioType){
            return MeetingItem.AudioType.AUDIO_TYPE_TELEPHONY;
        }else if(MeetingItem.AudioType.AUDIO_TYPE_VOIP_AND_TELEPHONEY==audioType){
            return MeetingItem.AudioType.AUDIO_TYPE_VOIP_AND_TELEPHONEY;
        }else {
            return MeetingItem.AudioType.AUDIO_TYPE_THIRD_PARTY_AUDIO;
        }
    }

    /**
     * Compares by identity against each listed SDK constant and returns the wrapper constant of
     * the same name. Any value not listed, including null, maps to OTHER_ERROR.
     */
    private YSXScheduleOrEditMeetingError transferScheduleOrEditMeetingError(PreMeetingService.ScheduleOrEditMeetingError sdkScheduleOrEditMeetingError){
        if(PreMeetingService.ScheduleOrEditMeetingError.SUCCESS == sdkScheduleOrEditMeetingError){
            return YSXScheduleOrEditMeetingError.SUCCESS;
        }else if(PreMeetingService.ScheduleOrEditMeetingError.WRONG_USAGE_ERROR == sdkScheduleOrEditMeetingError){
            return YSXScheduleOrEditMeetingError.WRONG_USAGE_ERROR;
        }else if(PreMeetingService.ScheduleOrEditMeetingError.INVALID_PARAMETER== sdkScheduleOrEditMeetingError){
            return YSXScheduleOrEditMeetingError.INVALID_PARAMETER;
        }else if(PreMeetingService.ScheduleOrEditMeetingError.INVAILD_MEETING_TOPIC== sdkScheduleOrEditMeetingError){
            return YSXScheduleOrEditMeetingError.INVAILD_MEETING_TOPIC;
        }else if(PreMeetingService.ScheduleOrEditMeetingError.INVAILD_MEETING_TIMEZONE== sdkScheduleOrEditMeetingError){
            return YSXScheduleOrEditMeetingError.INVAILD_MEETING_TIMEZONE;
        }else if(PreMeetingService.ScheduleOrEditMeetingError.INVAILD_MEETING_AUDIO_TYPE== sdkScheduleOrEditMeetingError){
            return YSXScheduleOrEditMeetingError.INVAILD_MEETING_AUDIO_TYPE;
        }else if(PreMeetingService.ScheduleOrEditMeetingError.INVAILD_THIRD_PARTY_AUDIO_INFO== sdkScheduleOrEditMeetingError){
            return YSXScheduleOrEditMeetingError.INVAILD_THIRD_PARTY_AUDIO_INFO;
        }else if(PreMeetingService.ScheduleOrEditMeetingError.INVAILD_SCHEDULE_FOR_HOST_EMAIL== sdkScheduleOrEditMeetingError){
            return YSXScheduleOrEditMeetingError.INVAILD_SCHEDULE_FOR_HOST_EMAIL;
        }else if(PreMeetingService.ScheduleOrEditMeetingError.ONLY_SIGNIN_USER_CAN_JOIN_NOT_SUPPORT== sdkScheduleOrEditMeetingError){
            return YSXScheduleOrEditMeetingError.ONLY_SIGNIN_USER_CAN_JOIN_NOT_SUPPORT;
        }else {
            return YSXScheduleOrEditMeetingError.OTHER_ERROR;
        }

    }

    @Override
    public YSXScheduleOrEditMeetingError editMeeting(String meetingId, YSXMeetingItem meetingItem) {
        PreMeetingService preMeetingService=getPreMeetingService();
        if(preMeetingService!=null){
            // meetingId is not used. Only the item is passed to the SDK's editMeeting, and its
            // result is translated the same way as scheduling.
            return transferScheduleOrEditMeetingError(preMeetingService.editMeeting(meetingItem));
        }else {
            return null;
        }
    }

    @Override
    public YSXMobileRTCSDKError deleteMeeting(long meetingUniqueId) {
        PreMeetingService preMeetingService=getPreMeetingService();
        if(preMeetingService!=null){
            // TransferUtil converts the SDK error returned by deleteMeeting into the wrapper's
            // YSXMobileRTCSDKError.
            return TransferUtil.transferMobileRTCSDKError(preMeetingService.deleteMeeting(meetingUniqueId));
        }else {
            return YSXMobileRTCSDKError.SDKERR_OTHER_ERROR;
        }
    }

    @Override
    public YSXMobileRTCSDKError listMeeting() {
        PreMeetingService preMeetingService=getPreMeetingService();
        if(preMeetingService!=null){
            // Only an error code is returned here. The meeting ids come back later as a List of
            // Long through onListMeeting.
            return TransferUtil.transferMobileRTCSDKError(preMeetingService.listMeeting());
        }else {
            return YSXMobileRTCSDKError.SDKERR_OTHER_ERROR;
        }
    }

    @Override
    public void onDeleteMeeting(int result) {
        // Calls the stored listener with no null check, so this and the other relay callbacks
        // depend on addListener having stored a listener.
        ysxPreMeetingServiceListener.onDeleteMeeting(result);
    }

    @Override
    public void onListMeeting(int result,List<Long> meetingList) {
        // The result code and the meeting id list are passed through exactly as the SDK supplies
        // them.
        ysxPreMeetingServiceListener.onListMeeting(result,meetingList);
    }

    @Override
    public void onScheduleMeeting(int result, long meetingUniqueId) {
        ysxPreMeetingServiceListener.onScheduleMeeting(result,meetingUniqueId);
    }

    @Override
    public void onUpdateMeeting(int result, long meetingUniqueId) {
        // Forwards the SDK's result code and the meeting's unique id unchanged.
        ysxPreMeetingServiceListener.onUpdateMeeting(result,meetingUniqueId);
    }

}
