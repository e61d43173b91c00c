/*
 * Paged list of work rules. A WorkSystemListPresenter feeds a WorkSystemListAdapter that starts
 * empty, and refresh and loadMoreData call loadData with false and true. Unlike the notice list,
 * taps are not handled here.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.worksystem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.base.BaseListPageFragment;

import java.util.List;

/**
 * GZZD page: the work rules of the bound studio, page by page.
 */
public class WorkSystemListFragment extends BaseListPageFragment<WorkSystemListInfo, WorkSystemListPresenter> {

    public static WorkSystemListFragment getInstance() {
        return new WorkSystemListFragment();
    }

    @Override
    protected WorkSystemListPresenter createPresenter() {
        return new WorkSystemListPresenter(this);
    }

    @Override
    protected BaseQuickAdapter<WorkSystemListInfo, BaseViewHolder> createBaseQuickAdapter() {
        // Null data gives BaseQuickAdapter an empty list to start from.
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
}
