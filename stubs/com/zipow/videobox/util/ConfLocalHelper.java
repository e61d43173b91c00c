// Part of the stand-in for the video-meeting SDK's internals: shortcuts to my own conference status.
package com.zipow.videobox.util;

import com.zipow.videobox.confapp.CmmUser;
import com.zipow.videobox.confapp.ConfAppProtos;
import com.zipow.videobox.confapp.ConfMgr;

public class ConfLocalHelper {
    public static ConfAppProtos.CmmAudioStatus getMySelfAudioStatus() {
        CmmUser me = ConfMgr.getInstance().getMyself();
        return me == null ? null : me.getAudioStatusObj();
    }
}
