/*
 * Adapts the SDK's in-meeting chat controller to the YSX chat interface. It fetches the controller
 * on every call, converts send results with TranferEnumUtil and maps YSX chat groups to SDK ones;
 * queries return false and sends return null when no controller exists.
 */
package com.chinamobile.ysx;

import com.chinamobile.ysx.utils.TranferEnumUtil;

import us.zoom.sdk.InMeetingChatController;
import us.zoom.sdk.ZoomSDK;

public class YSXInMeetingChatControllerImpl implements YSXInMeetingChatController {

    private InMeetingChatController getInMeetingChatController() {

        return ZoomSDK.getInstance().getInMeetingService().getInMeetingChatController();
    }

    @Override
    public boolean isChatDisabled() {
        // A missing controller reports chat as enabled, since false is returned.
        InMeetingChatController inMeetingChatController = getInMeetingChatController();
        if (inMeetingChatController != null)
            return inMeetingChatController.isChatDisabled();
        return false;
    }

    @Override
    public boolean isPrivateChatDisabled() {
        InMeetingChatController inMeetingChatController = getInMeetingChatController();
        if (inMeetingChatController != null)
            return inMeetingChatController.isPrivateChatDisabled();
        return false;
    }

    @Override
    public YSXMobileRTCSDKError sendChatToUser(long userId, String content) {
        InMeetingChatController inMeetingChatController = getInMeetingChatController();
        // The user id and content are forwarded unchanged; a null result means there was no
        // controller, not an SDK error.
        if (inMeetingChatController != null)
            return TranferEnumUtil.tranferMobileRTCSDKError(inMeetingChatController.sendChatToUser(userId, content));
        return null;
    }

    @Override
    public YSXMobileRTCSDKError sendChatToGroup(YSXInMeetingChatController.MobileRTCChatGroup group, String content) {
        InMeetingChatController inMeetingChatController = getInMeetingChatController();
        if (inMeetingChatController != null)
            return TranferEnumUtil.tranferMobileRTCSDKError(inMeetingChatController.sendChatToGroup(transferMobileRTCChatGroup(group), content));
        return null;
    }

    /**
     * Only MobileRTCChatGroup_All is matched by identity; any other value, null included, becomes
     * MobileRTCChatGroup_Panelists, so a null group sends to panelists.
     */
    private InMeetingChatController.MobileRTCChatGroup transferMobileRTCChatGroup(YSXInMeetingChatController.MobileRTCChatGroup mobileRTCChatGroup) {
        if (YSXInMeetingChatController.MobileRTCChatGroup.MobileRTCChatGroup_All == mobileRTCChatGroup) {
            return InMeetingChatController.MobileRTCChatGroup.MobileRTCChatGroup_All;
        }
        return InMeetingChatController.MobileRTCChatGroup.MobileRTCChatGroup_Panelists;
    }
}
