/*
 * Posts the current studio id to the news-category endpoint. It passes the returned list, which
 * may be null, to the view's onPageNews, or passes the error text to onDataFail. Both callbacks
 * return early when getView() is null, so a response that arrives after the view has detached is
 * dropped.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.news.page;

import com.lzy.okgo.model.HttpParams;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.MyApplication;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.base.BasePresenter;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.net.API;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.net.HttpUtil;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.net.callback.BaseResult;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.net.callback.MyCallBack;

import java.util.List;

public class NewsPagePresenter extends BasePresenter<NewsPageContract.INewsPageView> implements NewsPageContract.INewsPagePresenter{


    public NewsPagePresenter(NewsPageContract.INewsPageView view) {
        super(view);
    }

    @Override
    public void loadData() {
        HttpParams params = new HttpParams();
        // The studio id is read from application-wide state, so the categories depend on the
        // studio selected elsewhere in the app.
        params.put("studioId", MyApplication.getStudioId());
        HttpUtil.post(API.GET_NEWSRISE,params)
                .execute(new MyCallBack<BaseResult<List<NewsPageInfo>>>() {
                    @Override
                    public void success(BaseResult<List<NewsPageInfo>> body) {
                        if (getView()==null) return;
                        // The data is forwarded without a null check; NewsPageFragment treats a
                        // null list as having no categories.
                        List<NewsPageInfo> data = body.getData();
                        getView().onPageNews(data);
                    }

                    @Override
                    public void error(String msg) {
                        if (getView()==null) return;
                        getView().onDataFail(msg);
                    }
                });

    }
}
