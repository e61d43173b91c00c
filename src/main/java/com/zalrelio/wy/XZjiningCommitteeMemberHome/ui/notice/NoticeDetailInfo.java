/*
 * Detail form of a notice. It inherits every list field of NoticeListInfo (id, subject, dates,
 * place) and adds the HTML body and a list of attachments, each one a FileUrlListBean.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.notice;

import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.notice.list.NoticeListInfo;

import java.util.List;

/**
 * One activity notice with its HTML content and attached files (NOTICE_DETAIL).
 */
public class NoticeDetailInfo extends NoticeListInfo {
    /**
     * HTML markup rather than plain text.
     */
    private String content;
    /**
     * Nothing here creates the list; it stays null until setFileUrlList runs.
     */
    private List<FileUrlListBean> fileUrlList;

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
        /**
         * Name to show for the attachment, kept separate from fileUrl, which is only used to fetch
         * the file.
         */
        private String fileName;

        public String getFileUrl() { return fileUrl; }

        public void setFileUrl(String fileUrl) { this.fileUrl = fileUrl; }

        public String getFileId() { return fileId; }

        public void setFileId(String fileId) { this.fileId = fileId; }

        public String getFileName() { return fileName; }

        public void setFileName(String fileName) { this.fileName = fileName; }
    }
}
