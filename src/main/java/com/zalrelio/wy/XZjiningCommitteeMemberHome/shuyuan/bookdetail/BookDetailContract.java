/*
 * Names the view callbacks and the load call used between the book detail screen and its
 * presenter.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.shuyuan.bookdetail;

public interface BookDetailContract {

    interface IBookDetailView {
        void onBookDetail(BookDetailInfo info);
        void onFail(String msg);
    }

    interface IBookDetailPresenter {
        void loadData(String id);
    }
}
