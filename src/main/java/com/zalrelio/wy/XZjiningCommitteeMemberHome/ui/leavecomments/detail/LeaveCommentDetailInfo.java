/*
 * Data class for one message's detail: the submitter, studio, title, date and text at the top
 * level, plus two nested types for attached files and for the reply thread. It only holds values
 * set from the response; nothing is computed or validated, and any list may be null when the
 * server leaves it out. LeaveMessageImgBean is used for the top-level attachments and for both
 * file lists inside each thread entry, so one type describes every stored file.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.leavecomments.detail;

import java.util.ArrayList;
import java.util.List;

/**
 * One message with its images and the thread of replies (DUTY_MSG_DETAIL).
 */
public class LeaveCommentDetailInfo {
    private String userId;
    private String userName;
    private String studioName;
    private String title;
    private String name;
    /**
     * Kept as the server's text; no date parsing happens in this class.
     */
    private String createDate;
    private String leaveMessage;
    private String mobile;
    /**
     * Files attached to the message itself, separate from the ones carried by each entry in
     * replyContentListVos.
     */
    private List<LeaveMessageImgBean> leaveMessageImg;
    /**
     * Thread entries in the order received; nothing here sorts them, so the display order is the
     * server's.
     */
    private List<ReplyContentListVosBean> replyContentListVos;

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getStudioName() { return studioName; }
    public void setStudioName(String studioName) { this.studioName = studioName; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getCreateDate() { return createDate; }
    public void setCreateDate(String createDate) { this.createDate = createDate; }
    public String getLeaveMessage() { return leaveMessage; }
    public void setLeaveMessage(String leaveMessage) { this.leaveMessage = leaveMessage; }
    public String getMobile() { return mobile; }
    public void setMobile(String mobile) { this.mobile = mobile; }
    public List<LeaveMessageImgBean> getLeaveMessageImg() { return leaveMessageImg; }
    public void setLeaveMessageImg(List<LeaveMessageImgBean> leaveMessageImg) { this.leaveMessageImg = leaveMessageImg; }
    public List<ReplyContentListVosBean> getReplyContentListVos() { return replyContentListVos; }
    public void setReplyContentListVos(List<ReplyContentListVosBean> replyContentListVos) { this.replyContentListVos = replyContentListVos; }

    /** A stored file (image, video or document) attached to a message or reply. */
    public static class LeaveMessageImgBean {
        private String fileUrl;
        private String fileName;
        private String fileId;
        /**
         * A plain flag with a setter, so a screen can change it on the instance it holds; nothing
         * in this class sets it.
         */
        private boolean download;

        public String getFileUrl() { return fileUrl; }
        public void setFileUrl(String fileUrl) { this.fileUrl = fileUrl; }
        public String getFileName() { return fileName; }
        public void setFileName(String fileName) { this.fileName = fileName; }
        public String getFileId() { return fileId; }
        public void setFileId(String fileId) { this.fileId = fileId; }
        public boolean isDownload() { return download; }
        public void setDownload(boolean download) { this.download = download; }
    }

    /** One entry of the thread: replyFlag "1" is a reply, anything else the citizen's own text. */
    public static class ReplyContentListVosBean {
        /**
         * Held as text, so tests of it compare strings such as "1", not numbers.
         */
        private String replyFlag;
        /**
         * Two name fields, name and massesName, are kept side by side; which one is shown is
         * decided by the code that reads them.
         */
        private String name;
        /**
         * Both replyDate and createDate are stored as text; this class does not pick one over the
         * other.
         */
        private String replyDate;
        private String content;
        private String massesName;
        private String createDate;
        // An ArrayList, because CommentReplyAdapter casts the image adapter's data to one.
        private ArrayList<LeaveMessageImgBean> imgUrlList;
        /**
         * Only a List, unlike imgUrlList, so code that needs an ArrayList has to copy it.
         */
        private List<LeaveMessageImgBean> docUrlList;

        public String getReplyFlag() { return replyFlag; }
        public void setReplyFlag(String replyFlag) { this.replyFlag = replyFlag; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getReplyDate() { return replyDate; }
        public void setReplyDate(String replyDate) { this.replyDate = replyDate; }
        public String getContent() { return content; }
        public void setContent(String content) { this.content = content; }
        public String getMassesName() { return massesName; }
        public void setMassesName(String massesName) { this.massesName = massesName; }
        public String getCreateDate() { return createDate; }
        public void setCreateDate(String createDate) { this.createDate = createDate; }
        public ArrayList<LeaveMessageImgBean> getImgUrlList() { return imgUrlList; }
        public void setImgUrlList(ArrayList<LeaveMessageImgBean> imgUrlList) { this.imgUrlList = imgUrlList; }
        public List<LeaveMessageImgBean> getDocUrlList() { return docUrlList; }
        public void setDocUrlList(List<LeaveMessageImgBean> docUrlList) { this.docUrlList = docUrlList; }
    }
}
