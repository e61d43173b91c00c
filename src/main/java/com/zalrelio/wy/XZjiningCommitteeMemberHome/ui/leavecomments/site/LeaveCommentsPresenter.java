/*
 * Loads one page of leave-comment records for the current studio and leaves parsing and dispatch
 * to the view to ListPageCallBack.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.leavecomments.site;

import com.lzy.okgo.model.HttpParams;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.MyApplication;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.base.BasePresenter;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.net.API;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.net.HttpUtil;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.net.callback.ListPageCallBack;

public class LeaveCommentsPresenter extends BasePresenter<LeaveCommentsContract.ILeaveCommentsView> implements LeaveCommentsContract.ILeaveCommentsPresenter {
    public LeaveCommentsPresenter(LeaveCommentsContract.ILeaveCommentsView ilistview) {
        super(ilistview);
    }

    @Override
    public void loadData(final boolean loadMore) {
        // The base presenter builds the paging parameters for a first or next page, and the studio
        // id held by MyApplication is sent with them.
        HttpParams params = pageParams(loadMore);
        params.put("studioId", MyApplication.getStudioId());
        // The callback gets the same loadMore flag and the record class it uses to parse rows.
        HttpUtil.post(API.DUTY_MSG, params).execute(new ListPageCallBack<>(this, loadMore, LeaveCommentsInfo.class));
    }
}
