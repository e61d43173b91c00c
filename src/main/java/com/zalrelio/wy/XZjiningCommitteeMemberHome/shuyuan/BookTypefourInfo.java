/*
 * Holds one book type as parsed from the type-four list answer.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.shuyuan;

import java.util.List;

/**
 * A first-level book type with its first four books (SY_BOOK_LIST_TYPEFOUR).
 */
public class BookTypefourInfo {
    /**
     * The type's id; BOOK_LIST pages books by a firstTypeId parameter.
     */
    private String firstTypeId;
    private String firstTypeName;
    /**
     * Uses the same row class as the paged lists, so these books are shown the same way.
     */
    private List<BookListInfo> books;

    public String getFirstTypeId() { return firstTypeId; }
    public void setFirstTypeId(String firstTypeId) { this.firstTypeId = firstTypeId; }
    public String getFirstTypeName() { return firstTypeName; }
    public void setFirstTypeName(String firstTypeName) { this.firstTypeName = firstTypeName; }
    public List<BookListInfo> getBooks() { return books; }
    public void setBooks(List<BookListInfo> books) { this.books = books; }
}
