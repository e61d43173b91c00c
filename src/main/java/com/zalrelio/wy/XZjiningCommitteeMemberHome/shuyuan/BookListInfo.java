/*
 * Holds one book row as parsed from a list answer; BookListFragment shows these rows in its grid.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.shuyuan;

/**
 * One book as listed (BOOK_LIST, BOOK_SEARCH and inside BookTypefourInfo). isAvailable "0" means
 * taken down.
 */
public class BookListInfo {
    /**
     * The id that identifies the book.
     */
    private String id;
    private String bookName;
    private String coverImgUrl;
    /**
     * Kept as the string the server sends, not as a boolean.
     */
    private String isAvailable;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getBookName() { return bookName; }
    public void setBookName(String bookName) { this.bookName = bookName; }
    public String getCoverImgUrl() { return coverImgUrl; }
    public void setCoverImgUrl(String coverImgUrl) { this.coverImgUrl = coverImgUrl; }
    public String getIsAvailable() { return isAvailable; }
    public void setIsAvailable(String isAvailable) { this.isAvailable = isAvailable; }
}
