/*
 * Passes in-meeting answers straight to the conference manager: a join password or join
 * confirmation, ending another meeting, and webinar registration details.
 */
package com.chinamobile.ysx;

import com.zipow.videobox.confapp.ConfMgr;

import us.zoom.androidlib.util.StringUtil;

public class YSXInMeetingEventHandlerImpl implements YSXInMeetingEventHandler {

    @Override
    public void setMeetingNamePassword(String password, String displayName) {
        // A non-empty password goes through the password path; a null or empty one instead
        // confirms joining with only the display name.
        if (!StringUtil.isEmptyOrNull(password))
            ConfMgr.getInstance().onUserInputPassword(password, displayName, false);
        else
            ConfMgr.getInstance().onUserConfirmToJoin(true,displayName);
    }

    @Override
    public boolean endOtherMeeting() {
        // 69: conference command that ends the other meeting
        return ConfMgr.getInstance().handleConfCmd(69);
    }

    @Override
    public void setRegisterWebinarInfo(String name, String email, boolean cancelRegister) {
        ConfMgr.getInstance().onUserRegisterWebinar(name, email, cancelRegister);
    }
}
