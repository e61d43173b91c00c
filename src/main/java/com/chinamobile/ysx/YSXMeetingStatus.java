/*
 * Each constant carries an explicit int from 0 to 9 that matches its declaration order. value()
 * reads that stored field, so reordering the constants would change ordinal() but not value().
 */
package com.chinamobile.ysx;

/**
 * 会议状态. value() 作为 Status 上报服务器 (进入会议为 3).
 */
public enum YSXMeetingStatus {
    MEETING_STATUS_IDLE(0),
    MEETING_STATUS_CONNECTING(1),
    MEETING_STATUS_WAITINGFORHOST(2),
    MEETING_STATUS_INMEETING(3),
    MEETING_STATUS_DISCONNECTING(4),
    MEETING_STATUS_RECONNECTING(5),
    MEETING_STATUS_FAILED(6),
    MEETING_STATUS_IN_WAITING_ROOM(7),
    MEETING_STATUS_UNKNOWN(8),
    /** 试用时长用完, 已离开会议 */
    MEETING_STATUS_TRIAL_END(9);

    private final int value;

    YSXMeetingStatus(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
