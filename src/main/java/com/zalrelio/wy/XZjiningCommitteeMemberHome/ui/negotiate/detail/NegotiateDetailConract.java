/*
 * Declares the detail screen's callbacks for a failure message and for loaded details, and the
 * presenter's calls to load a meeting and send a live status.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.negotiate.detail;

public interface NegotiateDetailConract {


    interface INegotiateDetailView {
        void onFail(String msg);
        void onNegotiateDetailInfo(NegotiateDetailInfo info);

    }

    interface INegotiateDetailPresenter {
        void loadData(String meetId);

        void controlLive(String recordId, String status);
    }
}
