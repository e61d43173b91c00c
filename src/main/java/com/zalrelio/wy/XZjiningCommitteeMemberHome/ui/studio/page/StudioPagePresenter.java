package com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.studio.page;

import com.lzy.okgo.model.HttpParams;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.studio.StudioInfo;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.base.BaseListDataListenner;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.base.BasePresenter;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.net.API;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.net.HttpUtil;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.net.callback.BaseResult;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.net.callback.MyCallBack;

import java.util.List;

/**
 * Pages through all studios.
 */
public class StudioPagePresenter extends BasePresenter<BaseListDataListenner<List<StudioInfo>>> {

    public StudioPagePresenter(BaseListDataListenner<List<StudioInfo>> view) {
        super(view);
    }

    public void loadData(final boolean loadMore) {
        // Load-more asks for the next page; a refresh starts again at page one.
        pageNum = loadMore ? pageNum + 1 : 1;
        HttpParams params = new HttpParams();
        params.put("pageSize", pageSize);
        params.put("pageNo", pageNum);
        HttpUtil.post2(API.STUDIO_USER_LIST, params).execute(new MyCallBack<BaseResult<List<StudioInfo>>>() {
            @Override
            public void success(BaseResult<List<StudioInfo>> body) {
                BaseListDataListenner<List<StudioInfo>> view = getView();
                if (view == null) return;
                List<StudioInfo> data = body.getData();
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
