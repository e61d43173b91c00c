/*
 * Integer action codes for instant messaging events. The values are not contiguous, so the gaps
 * between them carry no meaning here.
 */
package com.chinamobile.ysx;

public interface YSXIMAction {
    int ACTION_JOINMEETING = 0;
    int ACTION_STARTMEETING = 1;
    int ACTION_REFRESH_MEETINGLIST = 2;
    int ACTION_LEAVEMEETING = 7;
    int ACTION_MUTE = 8;
    int ACTION_UNMUTE = 9;
    int ACTION_INVITEANSWER_CALLBACK = 12;
    int ACTION_CLOUDRECORD_TRANSCODING_FINISH = 26;
}
