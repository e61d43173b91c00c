package com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.notice;

import java.util.List;

/**
 * One activity notice with its HTML content and attached files (NOTICE_DETAIL).
 */
public class NoticeDetailInfo {
    private String id;
    private String subject;
    private String studioName;
    private String organizer;
    private String duration;
    private String typeName;
    private String applyDeadline;
    private String startTime;
    private String address;
    private String content;
    private List<FileUrlListBean> fileUrlList;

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

    public String getContent() { return content; }

    public void setContent(String content) { this.content = content; }

    public List<FileUrlListBean> getFileUrlList() { return fileUrlList; }

    public void setFileUrlList(List<FileUrlListBean> fileUrlList) { this.fileUrlList = fileUrlList; }

    /**
     * One attachment: fileId names its download folder, fileUrl is fetched with HttpUtil.getFile.
     */
    public static class FileUrlListBean {
        private String fileUrl;
        private String fileId;
        private String fileName;

        public String getFileUrl() { return fileUrl; }

        public void setFileUrl(String fileUrl) { this.fileUrl = fileUrl; }

        public String getFileId() { return fileId; }

        public void setFileId(String fileId) { this.fileId = fileId; }

        public String getFileName() { return fileName; }

        public void setFileName(String fileName) { this.fileName = fileName; }
    }
}
