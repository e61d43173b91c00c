/*
 * Builds page parameters through the inherited pageParams, for a refresh or the next page, adds
 * this device's studio id, and lets ListPageCallBack deliver the rows or the failure to the list
 * view.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.negotiate.page;

import com.lzy.okgo.model.HttpParams;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.MyApplication;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.base.BaseListDataListenner;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.base.BasePresenter;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.net.API;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.net.HttpUtil;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.net.callback.ListPageCallBack;

import java.util.List;

/**
 * Pages through the meetings of this device's studio.
 */
public class NegotiatePagePresenter extends BasePresenter<BaseListDataListenner<List<NegotiateListInfo>>> {

    public NegotiatePagePresenter(BaseListDataListenner<List<NegotiateListInfo>> view) {
        super(view);
    }

    public void loadData(final boolean loadMore) {
        HttpParams params = pageParams(loadMore);
        // The studio id is read from MyApplication on each call, so a changed binding takes effect
        // with the next request.
        params.put("studioId", MyApplication.getStudioId());
        HttpUtil.post(API.MEETING_LIST, params).execute(new ListPageCallBack<>(this, loadMore, NegotiateListInfo.class));
    }
}
