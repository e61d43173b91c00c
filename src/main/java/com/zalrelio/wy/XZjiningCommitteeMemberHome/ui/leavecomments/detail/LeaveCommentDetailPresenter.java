/*
 * Sends the two network requests of the message-detail screen and reports their outcome to the
 * view. loadDetai posts the message id and passes the returned detail, or the error text, to the
 * view. addMessageReply posts the reply fields and calls onAddSuccss on success. Every callback
 * first checks that a view is still attached, so a response that arrives after the view is
 * detached is dropped.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.leavecomments.detail;

import com.lzy.okgo.model.HttpParams;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.MyApplication;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.base.BasePresenter;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.net.API;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.net.HttpUtil;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.net.callback.BaseResult;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.net.callback.MyCallBack;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.utils.TimeUtils;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.utils.ToastUtils;

public class LeaveCommentDetailPresenter extends BasePresenter<LeaveCommentDetailConract.ILeaveCommentDetailView>
        implements LeaveCommentDetailConract.ILeaveCommentDetailPresenter {
    public LeaveCommentDetailPresenter(LeaveCommentDetailConract.ILeaveCommentDetailView view) {
        super(view);
    }

    @Override
    public void loadDetai(String msgID) {
        HttpParams params = new HttpParams();
        // The server reads the message id under the key "id".
        params.put("id",msgID);
        HttpUtil.post(API.DUTY_MSG_DETAIL,params)
                .execute(new MyCallBack<BaseResult<LeaveCommentDetailInfo>>() {
                    @Override
                    public void success(BaseResult<LeaveCommentDetailInfo> body) {
                        if (getView() == null){
                            return;
                        }
                        getView().onLeaveCommentDetail(body.getData());
                    }

                    @Override
                    public void error(String msg) {
                        if (getView() == null){
                            return;
                        }
                        getView().onFail(msg);
                    }
                });
    }

    @Override
    public void addMessageReply(final String content,String titleId, final String responder) {
        HttpParams params = new HttpParams();
        // titleId carries the id of the message being answered. name is the responder chosen by
        // the view, while company is always the studio name from the application.
        params.put("titleId", titleId);
        params.put("content", content);
        params.put("name", responder);
        params.put("company", MyApplication.getStudioInfo().getName());
        // The reply time is taken from the device clock at send time and formatted by TimeUtils.
        params.put("replyDate", TimeUtils.millis2String(System.currentTimeMillis()));

        HttpUtil.post(API.COMMITTEESTATION_ADD,params)
                .execute(new MyCallBack<BaseResult>() {
                    @Override
                    public void success(BaseResult body) {
                        if (getView() == null){
                            return;
                        }
                        getView().onAddSuccss();
                    }

                    @Override
                    public void error(String msg) {
                        if (getView() == null){
                            return;
                        }
                        // A failed reply only shows a toast and the view's onFail is not called,
                        // so the typed text stays in the input field.
                        ToastUtils.showToast(msg);
                    }
                });
    }
}
