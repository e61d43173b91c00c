package com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.leavecomments.site;

import com.lzy.okgo.model.HttpParams;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.MyApplication;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.base.BasePresenter;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.net.API;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.net.HttpUtil;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.net.callback.BaseResult;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.net.callback.MyCallBack;

import java.util.List;

public class LeaveCommentsPresenter extends BasePresenter<LeaveCommentsContract.ILeaveCommentsView> implements LeaveCommentsContract.ILeaveCommentsPresenter {
    public LeaveCommentsPresenter(LeaveCommentsContract.ILeaveCommentsView ilistview) {
        super(ilistview);
    }

    @Override
    public void loadData(final boolean loadMore) {
        if (loadMore) {
            pageNum++;
        } else {
            pageNum = 1;
        }
        HttpParams httpParams = new HttpParams();
        httpParams.put("studioId", MyApplication.getStudioId());
        httpParams.put("pageSize", pageSize);
        httpParams.put("pageNo", pageNum);
        HttpUtil.post(API.DUTY_MSG, httpParams).execute(new MyCallBack<BaseResult<List<LeaveCommentsInfo>>>() {

            @Override
            public void success(BaseResult<List<LeaveCommentsInfo>> response) {
                List<LeaveCommentsInfo> leaveCommentsInfos = response.getData();
                if (getView() == null) {
                    return;
                }
                if (loadMore) {
                    if (leaveCommentsInfos == null || leaveCommentsInfos.isEmpty()) {
                        getView().noMore(response.getMsg());
                    } else {
                        getView().onMoreData(leaveCommentsInfos);
                    }
                } else {
                    if (leaveCommentsInfos == null || leaveCommentsInfos.isEmpty()) {
                        getView().onDataEmpty(response.getMsg());
                    } else {
                        getView().onNewData(leaveCommentsInfos);
                    }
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
