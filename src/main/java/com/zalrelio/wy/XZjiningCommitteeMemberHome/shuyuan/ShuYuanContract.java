/*
 * Pairs the book-category list view, which receives lists of BookTypefourInfo through the shared
 * list callbacks, with a presenter that loads either a fresh list or a further page.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.shuyuan;

import com.zalrelio.wy.XZjiningCommitteeMemberHome.base.BaseListDataListenner;

import java.util.List;

public interface ShuYuanContract {
    interface  IShuYuanView extends BaseListDataListenner<List<BookTypefourInfo>> {

    }
    interface  IShuYuanPresenter {
        void loadData(boolean loadMore);
    }
}
