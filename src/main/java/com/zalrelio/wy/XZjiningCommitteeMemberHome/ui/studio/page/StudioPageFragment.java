/*
 * Paged list of every studio. It creates a StudioPagePresenter and an empty StudioPageAdapter, and
 * refresh and loadMoreData call loadData with false and true. Unlike the notice and rule lists, it
 * does not depend on a bound studio.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.studio.page;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.base.BaseListPageFragment;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.studio.StudioInfo;

import java.util.List;

/**
 * GZZ page: all studios, page by page.
 */
public class StudioPageFragment extends BaseListPageFragment<StudioInfo, StudioPagePresenter> {

    public static StudioPageFragment getInstance() {
        return new StudioPageFragment();
    }

    @Override
    protected StudioPagePresenter createPresenter() {
        return new StudioPagePresenter(this);
    }

    @Override
    protected BaseQuickAdapter<StudioInfo, BaseViewHolder> createBaseQuickAdapter() {
        return new StudioPageAdapter(null);
    }

    @Override
    protected void refresh() {
        mPresenter.loadData(false);
    }

    @Override
    protected void loadMoreData(List<StudioInfo> data) {
        mPresenter.loadData(true);
    }
}
