/*
 * Row data for the studio's message list, filled from the response and read by the list screen.
 * Because status is held as text, the answered check is a string comparison against "1".
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.leavecomments.site;

/**
 * One citizen's message in the studio's list (DUTY_MSG). status "1" means it has been answered.
 */
public class LeaveCommentsInfo {
    private String id;
    private String userId;
    private String studioId;
    private String title;
    private String name;
    /**
     * Stored exactly as received; any formatting or masking has to happen where it is shown.
     */
    private String mobile;
    /**
     * Stays as the server's text; no parsing or formatting is done here.
     */
    private String reflectDate;
    private String status;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getStudioId() { return studioId; }
    public void setStudioId(String studioId) { this.studioId = studioId; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getMobile() { return mobile; }
    public void setMobile(String mobile) { this.mobile = mobile; }
    public String getReflectDate() { return reflectDate; }
    public void setReflectDate(String reflectDate) { this.reflectDate = reflectDate; }
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
}
