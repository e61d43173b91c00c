/*
 * Sends one page request for books to the endpoint and parameter name that the fragment was given.
 * The ListPageCallBack passes the answer back to the view.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.shuyuan;

import com.lzy.okgo.model.HttpParams;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.base.BaseListDataListenner;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.base.BasePresenter;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.net.HttpUtil;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.net.callback.ListPageCallBack;

import java.util.List;

/**
 * Pages through a list of books: BOOK_LIST by firstTypeId, or BOOK_SEARCH by keyword.
 */
public class BookListPresenter extends BasePresenter<BaseListDataListenner<List<BookListInfo>>> {
    /**
     * Either API.BOOK_LIST or API.BOOK_SEARCH, taken from the fragment's arguments.
     */
    private final String mUrl;
    /**
     * The name of the form parameter that carries the value, "firstTypeId" or "keyword" in the
     * shown callers.
     */
    private final String mKey;

    public BookListPresenter(BaseListDataListenner<List<BookListInfo>> view, String url, String key) {
        super(view);
        this.mUrl = url;
        this.mKey = key;
    }

    public void loadData(String value, final boolean loadMore) {
        // pageParams picks its page parameters by loadMore; the search or type parameter is added
        // on top of them.
        HttpParams params = pageParams(loadMore);
        params.put(mKey, value);
        // The same loadMore flag sends the rows to onNewData or to onMoreData.
        HttpUtil.post(mUrl, params).execute(new ListPageCallBack<>(this, loadMore, BookListInfo.class));
    }
}
