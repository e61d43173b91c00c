/*
 * One rule as parsed from WORK_SYSTEM_LIST, all strings; WorkSystemListAdapter shows its title,
 * createDate and content.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.worksystem;

/**
 * One work rule of a studio (WORK_SYSTEM_LIST); content is HTML.
 */
public class WorkSystemListInfo {
    private String id;
    private String title;
    /**
     * Shown exactly as received after the 发布时间 label.
     */
    private String createDate;
    /**
     * HTML, rendered with Html.fromHtml rather than shown raw.
     */
    private String content;

    public String getId() { return id; }

    public void setId(String id) { this.id = id; }

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    public String getCreateDate() { return createDate; }

    public void setCreateDate(String createDate) { this.createDate = createDate; }

    public String getContent() { return content; }

    public void setContent(String content) { this.content = content; }
}
