/*
 * Holds one meeting's details as received: times, password, address, studio contact, the provider
 * code in isAccount with one id field per provider, and two lists of participants and
 * participating studios. Only the id fields that match isAccount matter for a given meeting, but
 * the class stores all of them and checks none.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.negotiate.detail;

import java.util.List;

/**
 * One remote negotiation meeting (MEETING_DETAIL). isAccount names the video provider:
 * "HUA_WEI" (hwMeetId), "XIAO_YU" (xyId) or "YUN_SHI_XUN" (meetingNo, ysxMeetId).
 */
public class NegotiateDetailInfo {
    private String id;
    private String title;
    /**
     * Times stay as the server's text; nothing here parses them, so comparing or ordering them is
     * left to the caller.
     */
    private String startTime;
    private String endTime;
    private String password;
    private String address;
    /**
     * studioName and studioMobile describe one studio as flat fields, apart from the entries in
     * studioListVos.
     */
    private String studioName;
    private String studioMobile;
    /**
     * Compared elsewhere by string equality, e.g. "YUN_SHI_XUN".equals(...), so a null or unknown
     * code matches no provider.
     */
    private String isAccount;
    private String xyId;
    private String hwMeetId;
    /**
     * This provider uses two values, meetingNo and ysxMeetId, while each of the other two uses a
     * single id.
     */
    private String meetingNo;
    private String ysxMeetId;
    /**
     * The getter returns the stored reference, so a caller that edits the list changes this
     * object's list in place.
     */
    private List<MemberListVosBean> memberListVos;
    private List<StudioListVosBean> studioListVos;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getStartTime() { return startTime; }
    public void setStartTime(String startTime) { this.startTime = startTime; }
    public String getEndTime() { return endTime; }
    public void setEndTime(String endTime) { this.endTime = endTime; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getStudioName() { return studioName; }
    public void setStudioName(String studioName) { this.studioName = studioName; }
    public String getStudioMobile() { return studioMobile; }
    public void setStudioMobile(String studioMobile) { this.studioMobile = studioMobile; }
    public String getIsAccount() { return isAccount; }
    public void setIsAccount(String isAccount) { this.isAccount = isAccount; }
    public String getXyId() { return xyId; }
    public void setXyId(String xyId) { this.xyId = xyId; }
    public String getHwMeetId() { return hwMeetId; }
    public void setHwMeetId(String hwMeetId) { this.hwMeetId = hwMeetId; }
    public String getMeetingNo() { return meetingNo; }
    public void setMeetingNo(String meetingNo) { this.meetingNo = meetingNo; }
    public String getYsxMeetId() { return ysxMeetId; }
    public void setYsxMeetId(String ysxMeetId) { this.ysxMeetId = ysxMeetId; }
    public List<MemberListVosBean> getMemberListVos() { return memberListVos; }
    public void setMemberListVos(List<MemberListVosBean> memberListVos) { this.memberListVos = memberListVos; }
    public List<StudioListVosBean> getStudioListVos() { return studioListVos; }
    public void setStudioListVos(List<StudioListVosBean> studioListVos) { this.studioListVos = studioListVos; }

    /** A participant; userType 1 = studio, 2 = member (set by the detail screen). */
    public static class MemberListVosBean {
        private String userId;
        private String userName;
        /**
         * An int with default 0, so until the screen sets it, an entry is neither studio (1) nor
         * member (2).
         */
        private int userType;

        public String getUserId() { return userId; }
        public void setUserId(String userId) { this.userId = userId; }
        public String getUserName() { return userName; }
        public void setUserName(String userName) { this.userName = userName; }
        public int getUserType() { return userType; }
        public void setUserType(int userType) { this.userType = userType; }
    }

    /** A studio taking part. */
    public static class StudioListVosBean {
        private String id;
        private String name;

        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
    }
}
