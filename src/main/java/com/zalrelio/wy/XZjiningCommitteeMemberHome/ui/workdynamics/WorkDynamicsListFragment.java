package com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.workdynamics;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.base.BaseListDataListenner;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.base.BaseListFragment;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.home.workdynamics.HomeWorkDynamicsAdapter;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.utils.ToastUtils;

import java.util.List;

/**
 * HDDT page: the work dynamics of the bound studio, page by page, in the home page's rows.
 */
public class WorkDynamicsListFragment extends BaseListFragment<WorkDynamicsListInfo, WorkDynamicsListPresenter> implements BaseListDataListenner<List<WorkDynamicsListInfo>> {

    public static WorkDynamicsListFragment getInstance() {
        return new WorkDynamicsListFragment();
    }

    @Override
    protected WorkDynamicsListPresenter createPresenter() {
        return new WorkDynamicsListPresenter(this);
    }

    @Override
    protected BaseQuickAdapter<WorkDynamicsListInfo, BaseViewHolder> createBaseQuickAdapter() {
        return new HomeWorkDynamicsAdapter(null);
    }

    @Override
    protected void refresh() {
        mPresenter.loadData(false);
    }

    @Override
    protected void loadMoreData(List<WorkDynamicsListInfo> data) {
        mPresenter.loadData(true);
    }

    @Override
    public void onNewData(List<WorkDynamicsListInfo> list) {
        mStateView.showContent();
        setNewData(list);
    }

    @Override
    public void onMoreData(List<WorkDynamicsListInfo> list) {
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
