/*
 * Row data for the studio's meeting list. NegotiatePageAdapter reads it for display, and
 * NegotiatePageFragment reads it to open the detail screen with id, activityStatus and whether
 * isAccount is "YUN_SHI_XUN".
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.negotiate.page;

/**
 * One meeting of the studio (MEETING_LIST). activityStatus is "未开始", "进行中" or "已结束";
 * isAccount names the provider as in NegotiateDetailInfo.
 */
public class NegotiateListInfo {
    private String id;
    private String title;
    private String startTime;
    private String endTime;
    private String isAccount;
    /**
     * Held as display text; the adapter shows it verbatim and picks the badge shape by comparing
     * it with fixed strings.
     */
    private String activityStatus;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getStartTime() { return startTime; }
    public void setStartTime(String startTime) { this.startTime = startTime; }
    public String getEndTime() { return endTime; }
    public void setEndTime(String endTime) { this.endTime = endTime; }
    public String getIsAccount() { return isAccount; }
    public void setIsAccount(String isAccount) { this.isAccount = isAccount; }
    public String getActivityStatus() { return activityStatus; }
    public void setActivityStatus(String activityStatus) { this.activityStatus = activityStatus; }
}
