/*
 * Holds one scheduled meeting's settings as a Serializable bean that implements the SDK
 * MeetingItem interface. Public setters let callers edit schedule, password and video options.
 * Identity fields such as the meeting number, unique id and meeting id, and the personal, webinar
 * and recurring flags, have package-private setters, so only code in com.chinamobile.ysx fills
 * them. Once the personal-meeting flag is true, seven schedule setters refuse changes and return
 * false. Schedule values that must be stored therefore have to be set before
 * setPersonalMeeting(true).
 */
package com.chinamobile.ysx;

import java.io.Serializable;
import java.util.List;

import us.zoom.sdk.Alternativehost;
import us.zoom.sdk.MeetingItem;
import us.zoom.sdk.MobileRTCDialinCountry;

public class YSXMeetingItem implements MeetingItem, Serializable
{

    /**
     * Fixed at 1. Changing it makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    private String mTopic;

    private long mStartTime;

    private int mDuration;

    private String mPassword;

    private boolean mCanJoinBeforeHost;

    private boolean mUsePmiAsMeetingID;

    private String mTimeZoneId;

    private boolean mHostVideoOff;

    private boolean mAttendeeVideoOff;

    /**
     * Stays VOIP unless setAudioType is called.
     */
    private MeetingItem.AudioType mAudioType = MeetingItem.AudioType.AUDIO_TYPE_VOIP;

    private String thirdPartyAudioInfo;

    private long mMeetingNo;

    private long mMeetingUniqueId;

    private boolean mIsRecurring;

    /**
     * Defaults to RepeatType.None, which is 0; the constants are listed at the end of the class.
     */
    private int mRepeatType = RepeatType.None;

    private long mRepeatEndTime;

    private String mMeetingId;

    private boolean isPersonalMeeting;

    private boolean isWebinarMeeting;

    private MeetingItem.AutoRecordType autoRecordType;

    private String mInvitationEmailContentWithTime;

    private boolean isOnlySignJoin;
    private boolean isHostInChinaEnabled;
    private List<String> specifiedDomains;

    private String mScheduleForUserEmail;

    private MobileRTCDialinCountry diallinCountry;
    /**
     * Not part of MeetingItem; it defaults to false and changes only through setCreateByUser.
     */
    private boolean isCreateByUser = false;

    public YSXMeetingItem()
    {

    }

    public void setCreateByUser(boolean isCreate) {
        isCreateByUser = isCreate;
    }

    public boolean isCreateByUser() {
        return isCreateByUser;
    }

    @Override
    public String getMeetingTopic()
    {
        return mTopic;
    }

    /**
     * Returns false and leaves the topic unchanged for a personal meeting. For example, after
     * setPersonalMeeting(true), setMeetingTopic("Weekly") returns false and getMeetingTopic still
     * gives the old topic.
     */
    @Override
    public boolean setMeetingTopic(String topic)
    {
        if (isPersonalMeeting)
            return false;
        mTopic = topic;
        return true;
    }

    @Override
    public long getStartTime()
    {
        return mStartTime;
    }

    /**
     * Same personal-meeting guard as setMeetingTopic; the value is stored as given, with no
     * conversion.
     */
    @Override
    public boolean setStartTime(long time)
    {
        if (isPersonalMeeting)
            return false;
        mStartTime = time;
        return true;
    }

    @Override
    public int getDurationInMinutes()
    {
        return mDuration;
    }

    /**
     * Guarded like the other schedule setters; any int, including zero or a negative value, is
     * stored as is.
     */
    @Override
    public boolean setDurationInMinutes(int duration)
    {
        if (isPersonalMeeting)
            return false;
        mDuration = duration;
        return true;
    }

    @Override
    public String getPassword()
    {
        return mPassword;
    }

    /**
     * Not guarded by the personal-meeting flag, unlike the schedule setters, so a personal
     * meeting's password can still change.
     */
    @Override
    public void setPassword(String password)
    {
        mPassword = password;
    }

    @Override
    public boolean getCanJoinBeforeHost()
    {
        return mCanJoinBeforeHost;
    }

    @Override
    public void setCanJoinBeforeHost(boolean join)
    {
        mCanJoinBeforeHost = join;
    }

    @Override
    public boolean isUsePmiAsMeetingID()
    {
        return mUsePmiAsMeetingID;
    }

    @Override
    public void setUsePmiAsMeetingID(boolean use)
    {
        mUsePmiAsMeetingID = use;
    }

    @Override
    public String getTimeZoneId()
    {
        return mTimeZoneId;
    }

    /**
     * Guarded by the personal-meeting flag; the id string is stored without any check.
     */
    @Override
    public boolean setTimeZoneId(String tzID)
    {
        if (isPersonalMeeting)
            return false;
        mTimeZoneId = tzID;
        return true;
    }

    @Override
    public boolean isHostVideoOff()
    {
        return mHostVideoOff;
    }

    @Override
    public void setHostVideoOff(boolean off)
    {
        mHostVideoOff = off;
    }

    @Override
    public boolean isAttendeeVideoOff()
    {
        return mAttendeeVideoOff;
    }

    @Override
    public void setAttendeeVideoOff(boolean off)
    {
        mAttendeeVideoOff = off;
    }

    @Override
    public MeetingItem.AudioType getAudioType()
    {
        return mAudioType;
    }

    @Override
    public void setAudioType(MeetingItem.AudioType type)
    {
        mAudioType = type;
    }

    @Override
    public String getThirdPartyAudioInfo()
    {
        return thirdPartyAudioInfo;
    }

    @Override
    public void setThirdPartyAudioInfo(String info)
    {
        thirdPartyAudioInfo = info;
    }

    @Override
    public long getMeetingNumber()
    {
        return mMeetingNo;
    }

    /**
     * Package-private, like the other identity setters below, so callers outside
     * com.chinamobile.ysx can read the meeting number but not set it.
     */
    void setMeetingNumber(long no)
    {
        mMeetingNo = no;
    }

    @Override
    public long getMeetingUniqueId()
    {
        return mMeetingUniqueId;
    }

    void setMeetingUniqueId(long id)
    {
        this.mMeetingUniqueId = id;
    }

    @Override
    public boolean isRecurringMeeting()
    {
        return mIsRecurring;
    }

    void setAsRecurringMeeting(boolean isRecurring)
    {
        this.mIsRecurring = isRecurring;
    }

    @Override
    public int getRepeatType()
    {
        return mRepeatType;
    }

    /**
     * Any int is stored, but only 0 to 5 have names in RepeatType; for example, 2 is EveryWeek.
     * Refused for personal meetings.
     */
    @Override
    public boolean setRepeatType(int type)
    {
        if (isPersonalMeeting)
            return false;
        mRepeatType = type;
        return true;
    }

    @Override
    public long getRepeatEndTime()
    {
        return mRepeatEndTime;
    }

    /**
     * Guarded by the personal-meeting flag; getRepeatEndTime reads the value back.
     */
    @Override
    public boolean setRepeatEndTime(long time)
    {
        if (isPersonalMeeting)
            return false;
        mRepeatEndTime = time;
        return true;
    }

    @Override
    public String getMeetingId()
    {
        return mMeetingId;
    }

    void setMeetingId(String meetingId)
    {
        mMeetingId = meetingId;
    }

    @Override
    public boolean isPersonalMeeting()
    {
        return isPersonalMeeting;
    }

    /**
     * Setting this to true does not clear values already stored; it only blocks later changes
     * through the guarded setters.
     */
    void setPersonalMeeting(boolean isPersonalMeeting)
    {
        this.isPersonalMeeting = isPersonalMeeting;
    }

    @Override
    public boolean isWebinarMeeting()
    {
        return isWebinarMeeting;
    }

    void setWebinarMeeting(boolean isWebinarMeeting)
    {
        this.isWebinarMeeting = isWebinarMeeting;
    }

    @Override
    public String getInvitationEmailContentWithTime()
    {
        return mInvitationEmailContentWithTime;
    }

    void setInvitationEmailContentWithTime(String invitationEmailContentWithTime)
    {
        this.mInvitationEmailContentWithTime = invitationEmailContentWithTime;
    }

    @Override
    public boolean isOnlySignUserCanJoin() {
        return isOnlySignJoin;
    }

    @Override
    public void setOnlySignUserCanJoin(boolean onlySignJoin) {
        this.isOnlySignJoin = onlySignJoin;
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list show
     * through getSpecifiedDomains.
     */
    @Override
    public void setSpecifiedDomains(List<String> domains) {
        this.specifiedDomains = domains;
    }

    @Override
    public List<String> getSpecifiedDomains() {
        return specifiedDomains;
    }

    @Override
    public String getScheduleForHostEmail() {
        return mScheduleForUserEmail;
    }

    /**
     * The seventh setter that returns false for personal meetings.
     */
    @Override
    public boolean setScheduleForHostEmail(String scheduleForEmail) {
        if (isPersonalMeeting)
            return false;
        mScheduleForUserEmail = scheduleForEmail;
        return true;
    }

    @Override
    public AutoRecordType getAutoRecordType() {
        return autoRecordType;
    }

    @Override
    public void setAutoRecordType(AutoRecordType recordType) {

    }

    @Override
    public void setHostInChinaEnabled(boolean bHostInChinaEnabled) {
        this.isHostInChinaEnabled = bHostInChinaEnabled;
    }

    @Override
    public boolean isHostInChinaEnabled() {
        return isHostInChinaEnabled;
    }

    @Override
    public void setAvailableDialinCountry(MobileRTCDialinCountry dialinCountry) {
        this.diallinCountry = dialinCountry;
    }

    @Override
    public MobileRTCDialinCountry getAvailableDialinCountry() {
        return diallinCountry;
    }

    @Override
    public void setEnableWaitingRoom(boolean enable) {

    }

    @Override
    public boolean isEnableWaitingRoom() {
        return false;
    }

    @Override
    public void setEnableLanguageInterpretation(boolean enable) {

    }

    @Override
    public boolean isEnableLanguageInterpretation() {
        return false;
    }

    @Override
    public void setEnableMeetingToPublic(boolean enable) {

    }

    @Override
    public boolean isEnableMeetingToPublic() {
        return false;
    }

    @Override
    public void setAlternativeHostList(List<Alternativehost> hostList) {

    }

    @Override
    public List<Alternativehost> getAlternativeHostList() {
        return null;
    }

    /**
     * Builds one line of name:value pairs from selected fields. The repeat settings, audio type
     * and domains are left out.
     */
    @Override
    public String toString()
    {
        return "mTopic:" + mTopic + " mMeetingNo:" + mMeetingNo + " mMeetingId:" + mMeetingId + " mStartTime:" + mStartTime + " mDuration:" + mDuration + " mTimeZoneId:" + mTimeZoneId + " mIsRecurring:"
                + mIsRecurring + " mPassword:" + mPassword + " mCanJoinBeforeHost:" + mCanJoinBeforeHost + " mUsePmiAsMeetingID:" + mUsePmiAsMeetingID + " mHostVideoOff:" + mHostVideoOff
                + " mAttendeeVideoOff:" + mAttendeeVideoOff + " isPersonalMeeting:" + isPersonalMeeting + " isWebinarMeeting:" + isWebinarMeeting;
    }

    /**
     * Int constants rather than an enum, so mRepeatType can hold any int; the named values run
     * from None (0) to EveryYear (5).
     */
    public interface RepeatType
    {
        int None = 0;
        int EveryDay = 1;
        int EveryWeek = 2;
        int Every2Weeks = 3;
        int EveryMonth = 4;
        int EveryYear = 5;
    };
}
