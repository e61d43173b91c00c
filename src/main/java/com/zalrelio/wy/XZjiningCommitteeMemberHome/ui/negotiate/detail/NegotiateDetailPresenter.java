/*
 * Makes two independent requests. loadData posts the meeting id to MEETING_DETAIL and passes the
 * result or the error to the view, and controlLive posts a record id and a status to
 * MEETING_CONTROL_LIVE. Both report errors through the view's single onFail, so the callback alone
 * does not tell which call failed.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.negotiate.detail;

import com.lzy.okgo.model.HttpParams;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.base.BasePresenter;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.net.API;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.net.HttpUtil;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.net.callback.BaseResult;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.net.callback.MyCallBack;

/**
 * Loads one meeting's details and reports the live state of a meeting to the server.
 */
public class NegotiateDetailPresenter extends BasePresenter<NegotiateDetailConract.INegotiateDetailView>
        implements NegotiateDetailConract.INegotiateDetailPresenter {

    public NegotiateDetailPresenter(NegotiateDetailConract.INegotiateDetailView view) {
        super(view);
    }

    @Override
    public void loadData(String meetId) {
        HttpParams params = new HttpParams();
        params.put("id", meetId);
        HttpUtil.post(API.MEETING_DETAIL, params).execute(new MyCallBack<BaseResult<NegotiateDetailInfo>>() {
            @Override
            public void success(BaseResult<NegotiateDetailInfo> body) {
                if (getView() == null) {
                    return;
                }
                // body.getData() is passed on unchecked, so the view must cope with a null detail.
                getView().onNegotiateDetailInfo(body.getData());
            }

            @Override
            public void error(String msg) {
                if (getView() == null) {
                    return;
                }
                getView().onFail(msg);
            }
        });
    }

    @Override
    public void controlLive(String recordId, String status) {
        HttpParams params = new HttpParams();
        params.put("recordId", recordId);
        params.put("status", status);
        HttpUtil.post(API.MEETING_CONTROL_LIVE, params).execute(new MyCallBack<BaseResult>() {
            // A successful update reports nothing to the view; only errors reach it, and only
            // while a view is attached.
            @Override
            public void success(BaseResult body) {
            }

            @Override
            public void error(String msg) {
                if (getView() == null) {
                    return;
                }
                getView().onFail(msg);
            }
        });
    }
}
