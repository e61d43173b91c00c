/*
 * Declares the view callbacks and the load call that link the news tab page to its presenter.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.news.page;

import java.util.List;

public interface NewsPageContract {
    interface INewsPageView {
        /**
         * Receives the category list from the presenter; the list may be null, and the fragment
         * allows for that.
         */
        void onPageNews(List<NewsPageInfo> list);

        void onDataFail(String msg);
    }

    interface INewsPagePresenter {
        void loadData();
    }
}
