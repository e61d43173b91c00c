package com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.news.page;

/**
 * One news column: name is the tab title, value the column id sent to NEWS_LIST.
 */
public class NewsPageInfo {
    private String name;
    private String value;

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getValue() { return value; }

    public void setValue(String value) { this.value = value; }
}
