/*
 * Builds one NEWS_LIST request per call from the paging params that BasePresenter.pageParams
 * returns, plus the column id, and posts it with HttpUtil. ListPageCallBack receives the reply
 * together with this presenter and the loadMore flag.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.news;

import com.lzy.okgo.model.HttpParams;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.base.BaseListDataListenner;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.base.BasePresenter;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.net.API;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.net.HttpUtil;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.net.callback.ListPageCallBack;

import java.util.List;

/**
 * Pages through the news of one column; column "-1" means all columns.
 */
public class NewsListPresenter extends BasePresenter<BaseListDataListenner<List<NewsListInfo>>> {

    public NewsListPresenter(BaseListDataListenner<List<NewsListInfo>> view) {
        super(view);
    }

    public void loadData(final boolean loadMore, String column) {
        HttpParams params = pageParams(loadMore);
        // The column goes into the same params object as the paging values, so the first page and
        // every later page carry the same column filter.
        params.put("column", column);
        HttpUtil.post(API.NEWS_LIST, params).execute(new ListPageCallBack<>(this, loadMore, NewsListInfo.class));
    }
}
