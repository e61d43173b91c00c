/*
 * Posts a notice id to the detail endpoint. It forwards the returned NoticeDetailInfo to
 * onNoticeDetail, or the error text to onFail, and drops either one if the view has already
 * detached.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.notice;

import com.lzy.okgo.model.HttpParams;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.base.BasePresenter;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.net.API;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.net.HttpUtil;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.net.callback.BaseResult;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.net.callback.MyCallBack;

public class NoticeDetailPresenter extends BasePresenter<NoticeDetailContract.INoticeDetailView> implements NoticeDetailContract.INoticeDetailPresenter {


    public NoticeDetailPresenter(NoticeDetailContract.INoticeDetailView view) {
        super(view);
    }


    @Override
    public void loadData(String id) {
        HttpParams params = new HttpParams();
        params.put("id",id);
        HttpUtil.post(API.NOTICE_DETAIL,params)
                .execute(new MyCallBack<BaseResult<NoticeDetailInfo>>() {
                    @Override
                    public void success(BaseResult<NoticeDetailInfo> body) {
                        if (getView()==null) return;
                        // The data is passed on without a null check, and onNoticeDetail reads its
                        // fields directly.
                        NoticeDetailInfo data = body.getData();

                        getView().onNoticeDetail(data);

                    }

                    @Override
                    public void error(String msg) {
                        if (getView()==null) return;
                        getView().onFail(msg);
                    }
                });


    }

    /**
     * Cancels any request still pending under the NOTICE_DETAIL tag before the base class detaches
     * the view, so a late response does not start callback work for a closed screen.
     */
    @Override
    public void detachView() {
        HttpUtil.cancelTag(API.NOTICE_DETAIL);
        super.detachView();
    }
}
