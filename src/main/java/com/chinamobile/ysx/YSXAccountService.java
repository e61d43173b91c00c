/*
 * Read-only queries about the signed-in account: identity, audio, telephony and recording support,
 * and scheduling defaults. Several results use the meeting SDK's own MeetingItem and
 * MobileRTCDialinCountry types.
 */
package com.chinamobile.ysx;

import java.util.List;

import us.zoom.sdk.MeetingItem;
import us.zoom.sdk.MobileRTCDialinCountry;

/**
 * 已登录账户的信息与默认设置.
 */
public interface YSXAccountService {
    String getAccountName();

    String getAccountEmail();

    MeetingItem.AudioType getDefaultAudioOption();

    boolean isTelephonySupported();

    boolean isThirdPartyAudioSupported();

    String getDefaultThirdPartyAudioInfo();

    boolean isSignedInUserMeetingOn();

    /**
     * Returns the users this account may schedule for, as YSXAlternativehost beans.
     */
    List<YSXAlternativehost> getCanScheduleForUsersList();

    boolean isLocalRecordingSupported();

    boolean isCloudRecordingSupported();

    MeetingItem.AutoRecordType getDefaultAutoRecordType();

    boolean isHostMeetingInChinaFeatureOn();

    boolean isSpecifiedDomainsCanJoinFeatureOn();

    /**
     * Returns plain domain strings used by the specified-domains join feature.
     */
    List<String> getDefaultCanJoinUserSpecifiedDomains();

    boolean isTurnOnHostVideoByDefault();

    boolean isTurnOnAttendeeVideoByDefault();

    boolean isEnableJoinBeforeHostByDefault();

    MobileRTCDialinCountry getAvailableDialInCountry();
}
