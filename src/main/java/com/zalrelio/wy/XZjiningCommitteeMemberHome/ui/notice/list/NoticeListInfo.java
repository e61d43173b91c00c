/*
 * Fields of one notice as parsed from a NOTICE_LIST reply, all strings. NoticeListAdapter shows
 * them and NoticeListFragment uses id to open the details. NoticeDetailInfo extends this class, so
 * any field added here also appears in the detail form.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.notice.list;

/**
 * One activity notice in the notice list and the home banner (NOTICE_LIST).
 */
public class NoticeListInfo {
    /**
     * The key passed to NoticeDetailActivity.start when a row is tapped.
     */
    private String id;
    private String subject;
    private String studioName;
    /**
     * NoticeListAdapter does not show this field; its 发起站点 line uses studioName.
     */
    private String organizer;
    private String duration;
    private String typeName;
    /**
     * Date strings shown exactly as received; nothing here parses or compares them.
     */
    private String applyDeadline;
    private String startTime;
    private String address;

    public String getId() { return id; }

    public void setId(String id) { this.id = id; }

    public String getSubject() { return subject; }

    public void setSubject(String subject) { this.subject = subject; }

    public String getStudioName() { return studioName; }

    public void setStudioName(String studioName) { this.studioName = studioName; }

    public String getOrganizer() { return organizer; }

    public void setOrganizer(String organizer) { this.organizer = organizer; }

    public String getDuration() { return duration; }

    public void setDuration(String duration) { this.duration = duration; }

    public String getTypeName() { return typeName; }

    public void setTypeName(String typeName) { this.typeName = typeName; }

    public String getApplyDeadline() { return applyDeadline; }

    public void setApplyDeadline(String applyDeadline) { this.applyDeadline = applyDeadline; }

    public String getStartTime() { return startTime; }

    public void setStartTime(String startTime) { this.startTime = startTime; }

    public String getAddress() { return address; }

    public void setAddress(String address) { this.address = address; }
}
