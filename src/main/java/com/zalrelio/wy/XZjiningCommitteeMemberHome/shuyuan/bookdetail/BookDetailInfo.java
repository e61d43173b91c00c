/*
 * Holds one book's details as parsed from the BOOK_DETAIL answer; BookDetailActivity shows them.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.shuyuan.bookdetail;

/**
 * One book's details (BOOK_DETAIL).
 */
public class BookDetailInfo {
    private String bookName;
    /**
     * Loaded into the cover view, with error_img shown when loading fails.
     */
    private String coverImgUrl;
    private String author;
    private String publisher;
    /**
     * Set as plain text into the introduction view.
     */
    private String introduce;

    public String getBookName() { return bookName; }
    public void setBookName(String bookName) { this.bookName = bookName; }
    public String getCoverImgUrl() { return coverImgUrl; }
    public void setCoverImgUrl(String coverImgUrl) { this.coverImgUrl = coverImgUrl; }
    public String getAuthor() { return author; }
    public void setAuthor(String author) { this.author = author; }
    public String getPublisher() { return publisher; }
    public void setPublisher(String publisher) { this.publisher = publisher; }
    public String getIntroduce() { return introduce; }
    public void setIntroduce(String introduce) { this.introduce = introduce; }
}
