package com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.negotiate.page;

import com.lzy.okgo.model.HttpParams;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.MyApplication;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.base.BaseListDataListenner;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.base.BasePresenter;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.net.API;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.net.HttpUtil;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.net.callback.BaseResult;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.net.callback.MyCallBack;

import java.util.List;

/**
 * Pages through the meetings of this device's studio.
 */
public class NegotiatePagePresenter extends BasePresenter<BaseListDataListenner<List<NegotiateListInfo>>> {

    public NegotiatePagePresenter(BaseListDataListenner<List<NegotiateListInfo>> view) {
        super(view);
    }

    public void loadData(final boolean loadMore) {
        if (loadMore) {
            pageNum++;
        } else {
            pageNum = 1;
        }
        HttpParams params = new HttpParams();
        params.put("studioId", MyApplication.getStudioId());
        params.put("pageSize", pageSize);
        params.put("pageNo", pageNum);
        HttpUtil.post(API.MEETING_LIST, params).execute(new MyCallBack<BaseResult<List<NegotiateListInfo>>>() {
            @Override
            public void success(BaseResult<List<NegotiateListInfo>> body) {
                List<NegotiateListInfo> data = body.getData();
                if (getView() == null) {
                    return;
                }
                if (data == null || data.isEmpty()) {
                    if (loadMore) {
                        getView().noMore(body.getMsg());
                    } else {
                        getView().onDataEmpty(body.getMsg());
                    }
                } else if (loadMore) {
                    getView().onMoreData(data);
                } else {
                    getView().onNewData(data);
                }
            }

            @Override
            public void error(String msg) {
                if (getView() == null) {
                    return;
                }
                if (loadMore) {
                    getView().loadMoreError(msg);
                } else {
                    getView().onNewDataFail(msg);
                }
            }
        });
    }
}
