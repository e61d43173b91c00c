/*
 * Declares the detail view callbacks and the load-by-id call shared by the notice detail screen
 * and its presenter.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.notice;

public interface NoticeDetailContract {

    interface INoticeDetailView {
        void onNoticeDetail(NoticeDetailInfo noticeDetailInfo);

        void onFail(String msg);
    }

    interface INoticeDetailPresenter {
        void loadData(String id);
    }
}
