/*
 * Pairs the list-view callbacks for leave-comment records with a presenter that loads either the
 * first page or the next one.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.leavecomments.site;

import com.zalrelio.wy.XZjiningCommitteeMemberHome.base.BaseListDataListenner;

import java.util.List;

public interface LeaveCommentsContract {

    public interface  ILeaveCommentsView extends BaseListDataListenner<List<LeaveCommentsInfo>> {

    }

    public interface  ILeaveCommentsPresenter {
        /**
         * The fragment passes false on refresh and true when the list asks for more.
         */
        public void loadData(boolean isLoadMore);

    }
}
