/*
 * Contract between the message-detail screen and its presenter: the presenter loads a message by
 * id or adds a reply to it, and reports back through the view callbacks.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.leavecomments.detail;

public interface LeaveCommentDetailConract {

    interface ILeaveCommentDetailPresenter {
        void loadDetai(String msgID);
        void addMessageReply(final String content, String titleId, final String responder);
    }

    interface ILeaveCommentDetailView {
        void onLeaveCommentDetail(LeaveCommentDetailInfo mLeaveInfoDetail);
        void onFail(String msg);
        void onAddSuccss();
    }
}
