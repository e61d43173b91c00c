/*
 * Plain holder for the fields of one IM meeting notice, handed to
 * ImMessageListener.onMeassageReceived. It has no logic: each getter and setter reads or writes
 * one field and nothing is checked, so until set, strings stay null, numbers 0 and flags false.
 */
package com.chinamobile.ysx.iminterface;

/**
 * 一条 IM 会议通知的内容.
 */
public class InviteMeeting {
    private boolean meetingEnd;
    private String ownerId;
    /**
     * Independent of sendTime; nothing here converts one time into the other.
     */
    private String UTCSendTime;
    /**
     * Numeric action code; the listener's comment points to YSXIMAction for its values. It stays 0
     * until set.
     */
    private int action;
    /**
     * Stored as raw text; no splitting or parsing is done here.
     */
    private String ids;
    private String meetingId;
    /**
     * Held as a long beside the String meetingId; nothing keeps the two consistent.
     */
    private long meetingNo;
    private int meetingType;
    private String startTime;
    private String topic;
    /**
     * A "yyyy-MM-dd HH:mm:ss" local-time string in this form is what TimeUtil.formatTime parses
     * into millis for isHuanxinImNotify.
     */
    private String sendTime;
    private String userName;
    private String headPath;
    /**
     * Both flags are false until their setters run.
     */
    private boolean disableAudio;
    private boolean disableVideo;
    /**
     * Stays 0 until set; no codes are defined in this class.
     */
    private int answerCode;
    private String mobile;

    public boolean isMeetingEnd() { return meetingEnd; }

    public void setMeetingEnd(boolean meetingEnd) { this.meetingEnd = meetingEnd; }

    public String getOwnerId() { return ownerId; }

    public void setOwnerId(String ownerId) { this.ownerId = ownerId; }

    public String getUTCSendTime() { return UTCSendTime; }

    public void setUTCSendTime(String UTCSendTime) { this.UTCSendTime = UTCSendTime; }

    public int getAction() { return action; }

    public void setAction(int action) { this.action = action; }

    /** 消息里的 Id 字段 */
    public String getIds() { return ids; }

    public void setIds(String ids) { this.ids = ids; }

    public String getMeetingId() { return meetingId; }

    public void setMeetingId(String meetingId) { this.meetingId = meetingId; }

    public long getMeetingNo() { return meetingNo; }

    public void setMeetingNo(long meetingNo) { this.meetingNo = meetingNo; }

    public int getMeetingType() { return meetingType; }

    public void setMeetingType(int meetingType) { this.meetingType = meetingType; }

    public String getStartTime() { return startTime; }

    public void setStartTime(String startTime) { this.startTime = startTime; }

    public String getTopic() { return topic; }

    public void setTopic(String topic) { this.topic = topic; }

    public String getSendTime() { return sendTime; }

    public void setSendTime(String sendTime) { this.sendTime = sendTime; }

    public String getUserName() { return userName; }

    public void setUserName(String userName) { this.userName = userName; }

    public String getHeadPath() { return headPath; }

    public void setHeadPath(String headPath) { this.headPath = headPath; }

    public boolean isDisableAudio() { return disableAudio; }

    public void setDisableAudio(boolean disableAudio) { this.disableAudio = disableAudio; }

    public boolean isDisableVideo() { return disableVideo; }

    public void setDisableVideo(boolean disableVideo) { this.disableVideo = disableVideo; }

    public int getAnswerCode() { return answerCode; }

    public void setAnswerCode(int answerCode) { this.answerCode = answerCode; }

    public String getMobile() { return mobile; }

    public void setMobile(String mobile) { this.mobile = mobile; }
}
