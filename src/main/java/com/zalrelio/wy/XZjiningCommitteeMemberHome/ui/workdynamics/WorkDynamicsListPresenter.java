/*
 * Sends one WORK_DYNAMICS_LIST request per call with the paging params for loadMore plus the bound
 * studio id, posted with HttpUtil. The reply goes to ListPageCallBack with this presenter and the
 * same flag.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.workdynamics;

import com.lzy.okgo.model.HttpParams;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.MyApplication;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.base.BaseListDataListenner;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.base.BasePresenter;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.net.API;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.net.HttpUtil;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.net.callback.ListPageCallBack;

import java.util.List;

/**
 * Pages through the work dynamics of the studio this device is bound to.
 */
public class WorkDynamicsListPresenter extends BasePresenter<BaseListDataListenner<List<WorkDynamicsListInfo>>> {

    public WorkDynamicsListPresenter(BaseListDataListenner<List<WorkDynamicsListInfo>> view) {
        super(view);
    }

    public void loadData(final boolean loadMore) {
        HttpParams params = pageParams(loadMore);
        // Read from MyApplication on every call, so a refresh and the pages after it always ask
        // for the studio that is bound at that moment.
        params.put("studioId", MyApplication.getStudioId());
        HttpUtil.post(API.WORK_DYNAMICS_LIST, params).execute(new ListPageCallBack<>(this, loadMore, WorkDynamicsListInfo.class));
    }
}
