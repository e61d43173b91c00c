package com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.negotiate.page;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.base.BaseListDataListenner;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.base.BaseListFragment;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.negotiate.detail.NegotiateDetailActivity;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.utils.ToastUtils;

import java.util.List;

/**
 * YCXS page: the studio's video meetings, paged. A tap opens the meeting's details.
 */
public class NegotiatePageFragment extends BaseListFragment<NegotiateListInfo, NegotiatePagePresenter>
        implements BaseListDataListenner<List<NegotiateListInfo>> {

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
    public void onNewData(List<NegotiateListInfo> list) {
        mStateView.showContent();
        setNewData(list);
    }

    @Override
    public void onMoreData(List<NegotiateListInfo> list) {
        addData(list);
    }

    @Override
    public void onDataEmpty(String msg) {
        mStateView.showContent();
        setNewData(null);
    }

    @Override
    public void onNewDataFail(String msg) {
        mStateView.showRetry();
        ToastUtils.showToast(msg);
    }

    @Override
    public void noMore(String msg) {
        loadDataEnd();
    }

    @Override
    public void loadMoreError(String msg) {
        loadDataFail();
        ToastUtils.showToast(msg);
    }

    @Override
    protected void onItemClick(View view, int position, NegotiateListInfo entity) {
        NegotiateDetailActivity.start(getContext(), entity.getId(), entity.getActivityStatus(),
                "YUN_SHI_XUN".equals(entity.getIsAccount()));
    }
}
