/*
 * Wires the meetings list into the shared list-page base. A refresh asks the presenter with
 * loadMore false and a load-more asks with true, a row tap opens NegotiateDetailActivity, and a
 * failed load switches the state view to retry and shows the message.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.negotiate.page;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.base.BaseListPageFragment;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.negotiate.detail.NegotiateDetailActivity;

import com.zalrelio.wy.XZjiningCommitteeMemberHome.utils.ToastUtils;

import java.util.List;

/**
 * YCXS page: the studio's video meetings, paged. A tap opens the meeting's details.
 */
public class NegotiatePageFragment extends BaseListPageFragment<NegotiateListInfo, NegotiatePagePresenter> {

    public static NegotiatePageFragment getInstance() {
        return new NegotiatePageFragment();
    }

    @Override
    protected NegotiatePagePresenter createPresenter() {
        return new NegotiatePagePresenter(this);
    }

    @Override
    protected BaseQuickAdapter<NegotiateListInfo, BaseViewHolder> createBaseQuickAdapter() {
        return new NegotiatePageAdapter(null);
    }

    @Override
    protected void refresh() {
        mPresenter.loadData(false);
    }

    @Override
    protected void loadMoreData(List<NegotiateListInfo> data) {
        mPresenter.loadData(true);
    }

    @Override
    protected void onItemClick(View view, int position, NegotiateListInfo entity) {
        // Only the YUN_SHI_XUN case is flagged; a meeting with either of the other two providers
        // passes false.
        NegotiateDetailActivity.start(getContext(), entity.getId(), entity.getActivityStatus(),
                "YUN_SHI_XUN".equals(entity.getIsAccount()));
    }

    @Override
    public void onNewDataFail(String msg) {
        // Whatever the base does on failure, this override shows the retry view and a toast for
        // every failed load, whether it was a refresh or a later page.
        mStateView.showRetry();
        ToastUtils.showToast(msg);
    }
}
