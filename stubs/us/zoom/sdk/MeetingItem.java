// Part of the stand-in for the video-meeting SDK: a meeting to schedule or edit with PreMeetingService.
package us.zoom.sdk;

import java.util.List;

public interface MeetingItem {
    enum AudioType {
        AUDIO_TYPE_VOIP, AUDIO_TYPE_TELEPHONY, AUDIO_TYPE_VOIP_AND_TELEPHONEY, AUDIO_TYPE_THIRD_PARTY_AUDIO
    }

    /** No automatic recording kind exists in the stand-in. */
    enum AutoRecordType {
    }

    String getMeetingTopic();

    boolean setMeetingTopic(String topic);

    long getStartTime();

    boolean setStartTime(long time);

    int getDurationInMinutes();

    boolean setDurationInMinutes(int duration);

    String getPassword();

    void setPassword(String password);

    boolean getCanJoinBeforeHost();

    void setCanJoinBeforeHost(boolean join);

    boolean isUsePmiAsMeetingID();

    void setUsePmiAsMeetingID(boolean use);

    String getTimeZoneId();

    boolean setTimeZoneId(String tzID);

    boolean isHostVideoOff();

    void setHostVideoOff(boolean off);

    boolean isAttendeeVideoOff();

    void setAttendeeVideoOff(boolean off);

    AudioType getAudioType();

    void setAudioType(AudioType type);

    String getThirdPartyAudioInfo();

    void setThirdPartyAudioInfo(String info);

    long getMeetingNumber();

    long getMeetingUniqueId();

    boolean isRecurringMeeting();

    int getRepeatType();

    boolean setRepeatType(int type);

    long getRepeatEndTime();

    boolean setRepeatEndTime(long time);

    String getMeetingId();

    boolean isPersonalMeeting();

    boolean isWebinarMeeting();

    String getInvitationEmailContentWithTime();

    boolean isOnlySignUserCanJoin();

    void setOnlySignUserCanJoin(boolean onlySignJoin);

    void setSpecifiedDomains(List<String> domains);

    List<String> getSpecifiedDomains();

    String getScheduleForHostEmail();

    boolean setScheduleForHostEmail(String scheduleForEmail);

    AutoRecordType getAutoRecordType();

    void setAutoRecordType(AutoRecordType recordType);

    void setHostInChinaEnabled(boolean enabled);

    boolean isHostInChinaEnabled();

    void setAvailableDialinCountry(MobileRTCDialinCountry dialinCountry);

    MobileRTCDialinCountry getAvailableDialinCountry();

    void setEnableWaitingRoom(boolean enable);

    boolean isEnableWaitingRoom();

    void setEnableLanguageInterpretation(boolean enable);

    boolean isEnableLanguageInterpretation();

    void setEnableMeetingToPublic(boolean enable);

    boolean isEnableMeetingToPublic();

    void setAlternativeHostList(List<Alternativehost> hostList);

    List<Alternativehost> getAlternativeHostList();
}
