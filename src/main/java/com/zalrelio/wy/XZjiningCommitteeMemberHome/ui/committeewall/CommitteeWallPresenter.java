/*
 * Fetches the bound studio's members with one POST to COMMITTEE_LIST, keyed by
 * MyApplication.getStudioId(), and routes the result to the list view. An empty or missing list
 * goes to onDataEmpty with the server's message, any other list to onNewData, and a failed request
 * to onNewDataFail.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.committeewall;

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
 * Loads all committee members stationed at the studio this device is bound to, in one request.
 */
public class CommitteeWallPresenter extends BasePresenter<BaseListDataListenner<List<CommitteeInfo>>> {

    public CommitteeWallPresenter(BaseListDataListenner<List<CommitteeInfo>> view) {
        super(view);
    }

    public void loadData() {
        HttpParams params = new HttpParams();
        params.put("studioId", MyApplication.getStudioId());
        HttpUtil.post(API.COMMITTEE_LIST, params).execute(new MyCallBack<BaseResult<List<CommitteeInfo>>>() {
            @Override
            public void success(BaseResult<List<CommitteeInfo>> body) {
                // The request is asynchronous, so the view may be detached by the time it answers;
                // the result is then dropped.
                if (getView() == null) return;
                List<CommitteeInfo> data = body.getData();
                // A null data field and an empty list are treated alike, so both show the empty
                // state rather than an empty grid.
                if (data == null || data.isEmpty()) {
                    getView().onDataEmpty(body.getMsg());
                } else {
                    getView().onNewData(data);
                }
            }

            @Override
            public void error(String msg) {
                if (getView() == null) return;
                getView().onNewDataFail(msg);
            }
        });
    }
}
