package com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.news;

import com.lzy.okgo.model.HttpParams;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.base.BaseListDataListenner;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.base.BasePresenter;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.net.API;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.net.HttpUtil;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.net.callback.BaseResult;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.net.callback.MyCallBack;

import java.util.List;

/**
 * Pages through the news of one column; column "-1" means all columns.
 */
public class NewsListPresenter extends BasePresenter<BaseListDataListenner<List<NewsListInfo>>> {

    public NewsListPresenter(BaseListDataListenner<List<NewsListInfo>> view) {
        super(view);
    }

    public void loadData(final boolean loadMore, String column) {
        // Load-more asks for the next page; a refresh starts again at page one.
        pageNum = loadMore ? pageNum + 1 : 1;
        HttpParams params = new HttpParams();
        params.put("column", column);
        params.put("pageSize", pageSize);
        params.put("pageNo", pageNum);
        HttpUtil.post(API.NEWS_LIST, params).execute(new MyCallBack<BaseResult<List<NewsListInfo>>>() {
            @Override
            public void success(BaseResult<List<NewsListInfo>> body) {
                BaseListDataListenner<List<NewsListInfo>> view = getView();
                if (view == null) return;
                List<NewsListInfo> data = body.getData();
                if (data == null || data.isEmpty()) {
                    if (loadMore) view.noMore(body.getMsg());
                    else view.onDataEmpty(body.getMsg());
                } else if (loadMore) {
                    view.onMoreData(data);
                } else {
                    view.onNewData(data);
                }
            }

            @Override
            public void error(String msg) {
                if (getView() == null) return;
                if (loadMore) getView().loadMoreError(msg);
                else getView().onNewDataFail(msg);
            }
        });
    }
}
