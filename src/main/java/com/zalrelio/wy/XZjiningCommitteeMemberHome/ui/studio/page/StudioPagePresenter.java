/*
 * Posts only the paging params to STUDIO_USER_LIST, with no studio id or other filter, and hands
 * the reply to ListPageCallBack with this presenter and StudioInfo.class.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.studio.page;

import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.studio.StudioInfo;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.base.BaseListDataListenner;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.base.BasePresenter;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.net.API;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.net.HttpUtil;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.net.callback.ListPageCallBack;

import java.util.List;

/**
 * Pages through all studios.
 */
public class StudioPagePresenter extends BasePresenter<BaseListDataListenner<List<StudioInfo>>> {

    public StudioPagePresenter(BaseListDataListenner<List<StudioInfo>> view) {
        super(view);
    }

    public void loadData(final boolean loadMore) {
        // The same loadMore flag goes to pageParams and to the callback, so the request and the
        // handling of its reply refer to the same kind of load.
        HttpUtil.post(API.STUDIO_USER_LIST, pageParams(loadMore)).execute(new ListPageCallBack<>(this, loadMore, StudioInfo.class));
    }
}
