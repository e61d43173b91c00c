package com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.worksystem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.base.BaseListDataListenner;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.base.BaseListFragment;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.utils.ToastUtils;

import java.util.List;

/**
 * GZZD page: the work rules of the bound studio, page by page.
 */
public class WorkSystemListFragment extends BaseListFragment<WorkSystemListInfo, WorkSystemListPresenter> implements BaseListDataListenner<List<WorkSystemListInfo>> {

    public static WorkSystemListFragment getInstance() {
        return new WorkSystemListFragment();
    }

    @Override
    protected WorkSystemListPresenter createPresenter() {
        return new WorkSystemListPresenter(this);
    }

    @Override
    protected BaseQuickAdapter<WorkSystemListInfo, BaseViewHolder> createBaseQuickAdapter() {
        return new WorkSystemListAdapter(null);
    }

    @Override
    protected void refresh() {
        mPresenter.loadData(false);
    }

    @Override
    protected void loadMoreData(List<WorkSystemListInfo> data) {
        mPresenter.loadData(true);
    }

    @Override
    public void onNewData(List<WorkSystemListInfo> list) {
        mStateView.showContent();
        setNewData(list);
    }

    @Override
    public void onMoreData(List<WorkSystemListInfo> list) {
        addData(list);
    }

    @Override
    public void onDataEmpty(String msg) {
        mStateView.showContent();
        setNewData(null);
    }

    @Override
    public void onNewDataFail(String msg) {
        mSwipeRefreshLayout.setRefreshing(false);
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
}
