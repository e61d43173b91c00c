/*
 * Paged work-dynamics list. It pairs a WorkDynamicsListPresenter with HomeWorkDynamicsAdapter, the
 * adapter the home page uses, so these rows look like the home ones. refresh and loadMoreData call
 * loadData with false and true.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.workdynamics;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.base.BaseListPageFragment;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.home.workdynamics.HomeWorkDynamicsAdapter;

import java.util.List;

/**
 * HDDT page: the work dynamics of the bound studio, page by page, in the home page's rows.
 */
public class WorkDynamicsListFragment extends BaseListPageFragment<WorkDynamicsListInfo, WorkDynamicsListPresenter> {

    public static WorkDynamicsListFragment getInstance() {
        return new WorkDynamicsListFragment();
    }

    @Override
    protected WorkDynamicsListPresenter createPresenter() {
        return new WorkDynamicsListPresenter(this);
    }

    @Override
    protected BaseQuickAdapter<WorkDynamicsListInfo, BaseViewHolder> createBaseQuickAdapter() {
        // Both pages share this adapter, so any change to HomeWorkDynamicsAdapter also changes
        // this page.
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
}
