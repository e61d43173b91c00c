/*
 * Implements YSXAccountService by forwarding each query to the Zoom SDK's AccountService, which is
 * fetched afresh from the ZoomSDK singleton on every call. When that service is null, the methods
 * return null or false instead of throwing. Alternative hosts are copied into YSXAlternativehost
 * objects kept in one list field that is reused across calls. Several methods return fixed values
 * and never consult the SDK.
 */
package com.chinamobile.ysx;

import java.util.ArrayList;
import java.util.List;

import us.zoom.sdk.AccountService;
import us.zoom.sdk.Alternativehost;
import us.zoom.sdk.MeetingItem;
import us.zoom.sdk.MobileRTCDialinCountry;
import us.zoom.sdk.ZoomSDK;

public class YSXAccoutServiceImpl implements YSXAccountService {

    /**
     * A single result list shared by every getCanScheduleForUsersList call: each call clears and
     * refills it, so a list a caller kept from an earlier call changes too. No locking guards it.
     */
    List<YSXAlternativehost> YSXAlternativehostList;

    /**
     * Looked up on each call rather than cached, so the result always reflects the singleton's
     * current service.
     */
    private AccountService getAccountService() {
        return ZoomSDK.getInstance().getAccountService();
    }

    /**
     * @return 账户名称
     */
    @Override
    public String getAccountName() {
        // Returns null whenever the SDK hands back no account service.
        AccountService zoomService = getAccountService();
        if (zoomService != null) {
            return zoomService.getAccountName();
        } else {
            return null;
        }
    }

    /**
     * @return 账户邮箱
     */
    @Override
    public String getAccountEmail() {
        AccountService zoomService = getAccountService();
        if (zoomService != null) {
            return zoomService.getAccountEmail();
        } else {
            return null;
        }
    }

    @Override
    public MeetingItem.AudioType getDefaultAudioOption() {
        AccountService zoomService = getAccountService();
        if (zoomService != null) {
            // The SDK value passes through transferMeetingItemAudioType, so a null from the SDK
            // comes out as AUDIO_TYPE_THIRD_PARTY_AUDIO, not null.
            return transferMeetingItemAudioType(zoomService.getDefaultAudioOption());
        } else {
            return null;
        }
    }

    @Override
    public boolean isTelephonySupported() {
        AccountService zoomService = getAccountService();
        if (zoomService != null) {
            return zoomService.isTelephonySupported();
        } else {
            return false;
        }
    }

    @Override
    public boolean isThirdPartyAudioSupported() {
        AccountService zoomService = getAccountService();
        if (zoomService != null) {
            return zoomService.isThirdPartyAudioSupported();
        } else {
            return false;
        }
    }

    @Override
    public String getDefaultThirdPartyAudioInfo() {
        AccountService zoomService = getAccountService();
        if (zoomService != null) {
            return zoomService.getDefaultThirdPartyAudioInfo();
        } else {
            return null;
        }
    }

    @Override
    public boolean isSignedInUserMeetingOn() {
        AccountService zoomService = getAccountService();
        if (zoomService != null) {
            return zoomService.isSignedInUserMeetingOn();
        } else {
            return false;
        }
    }

    @Override
    public List<YSXAlternativehost> getCanScheduleForUsersList() {
        AccountService zoomService = getAccountService();
        if (zoomService != null) {
            // A null list from the SDK stays null; otherwise the shared list field is returned
            // after being refilled.
            return transferAlternativehost(zoomService.getCanScheduleForUsersList());
        } else {
            return null;
        }
    }

    @Override
    public boolean isLocalRecordingSupported() {
        AccountService zoomService = getAccountService();
        if (zoomService != null) {
            return zoomService.isLocalRecordingSupported();
        } else {
            return false;
        }
    }

    @Override
    public boolean isCloudRecordingSupported() {
        AccountService zoomService = getAccountService();
        if (zoomService != null) {
            return zoomService.isCloudRecordingSupported();
        } else {
            return false;
        }
    }

    @Override
    public MeetingItem.AutoRecordType getDefaultAutoRecordType() {
        AccountService zoomService = getAccountService();
        if (zoomService != null) {
            return zoomService.getDefaultAutoRecordType();
        } else {
            return null;
        }
    }

    /**
     * This method and every override below it return a fixed false or null without asking the SDK.
     */
    @Override
    public boolean isHostMeetingInChinaFeatureOn() {
        return false;
    }

    @Override
    public boolean isSpecifiedDomainsCanJoinFeatureOn() {
        return false;
    }

    @Override
    public List<String> getDefaultCanJoinUserSpecifiedDomains() {
        return null;
    }


    @Override
    public boolean isTurnOnHostVideoByDefault() {
        return false;
    }

    @Override
    public boolean isTurnOnAttendeeVideoByDefault() {
        return false;
    }

    @Override
    public boolean isEnableJoinBeforeHostByDefault() {
        return false;
    }

    @Override
    public MobileRTCDialinCountry getAvailableDialInCountry() {
        return null;
    }

    /**
     * Copies email, first and last name, picture URL and PMI from each SDK host into a new
     * YSXAlternativehost, keeping the order.
     */
    private List<YSXAlternativehost> transferAlternativehost(List<Alternativehost> alternativehostList) {
        if (alternativehostList == null) {
            return null;
        }
        if (YSXAlternativehostList == null) {
            YSXAlternativehostList = new ArrayList<>();
        }
        // Clearing first keeps entries from an earlier call out of the result; an empty input
        // yields an empty list, not null.
        YSXAlternativehostList.clear();
        for (Alternativehost host : alternativehostList) {
            YSXAlternativehost ysxAlternativehost = new YSXAlternativehost();
            ysxAlternativehost.setEmail(host.getEmail());
            ysxAlternativehost.setFirstName(host.getFirstName());
            ysxAlternativehost.setLastName(host.getLastName());
            ysxAlternativehost.setPicUrl(host.getPicUrl());
            ysxAlternativehost.setPmi(host.getPmi());
            YSXAlternativehostList.add(ysxAlternativehost);
        }
        return YSXAlternativehostList;
    }

    /**
     * The three known values map to themselves; any other value, null included, becomes
     * AUDIO_TYPE_THIRD_PARTY_AUDIO.
     */
    private MeetingItem.AudioType transferMeetingItemAudioType(MeetingItem.AudioType audioType) {
        if (MeetingItem.AudioType.AUDIO_TYPE_VOIP == audioType) {
            return MeetingItem.AudioType.AUDIO_TYPE_VOIP;
        } else if (MeetingItem.AudioType.AUDIO_TYPE_TELEPHONY == audioType) {
            return MeetingItem.AudioType.AUDIO_TYPE_TELEPHONY;
        } else if (MeetingItem.AudioType.AUDIO_TYPE_VOIP_AND_TELEPHONEY == audioType) {
            return MeetingItem.AudioType.AUDIO_TYPE_VOIP_AND_TELEPHONEY;
        } else {
            return MeetingItem.AudioType.AUDIO_TYPE_THIRD_PARTY_AUDIO;
        }
    }
}
