/*
 * Holds one news item as parsed from a NEWS_LIST reply; every field is a string and
 * NewsListAdapter shows each one without formatting.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.news;

/**
 * One news item of a column (NEWS_LIST); content is HTML.
 */
public class NewsListInfo {
    private String id;
    private String title;
    private String source;
    private String publishDate;
    /**
     * Null or empty means the item has no picture, and NewsListAdapter then hides the image view.
     */
    private String imgUrl;
    /**
     * HTML markup, which NewsListAdapter renders with Html.fromHtml.
     */
    private String content;

    public String getId() { return id; }

    public void setId(String id) { this.id = id; }

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    public String getSource() { return source; }

    public void setSource(String source) { this.source = source; }

    public String getPublishDate() { return publishDate; }

    public void setPublishDate(String publishDate) { this.publishDate = publishDate; }

    public String getImgUrl() { return imgUrl; }

    public void setImgUrl(String imgUrl) { this.imgUrl = imgUrl; }

    public String getContent() { return content; }

    public void setContent(String content) { this.content = content; }
}
