/*
 * Paged notice list. It supplies a NoticeListPresenter and an empty NoticeListAdapter, and refresh
 * and loadMoreData call loadData with false and true. A tapped row opens NoticeDetailActivity. The
 * fragment needs no arguments because the presenter reads the studio id itself.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.notice.list;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.base.BaseListPageFragment;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.notice.NoticeDetailActivity;

import java.util.List;

/**
 * HDYG page: the notices of the bound studio, page by page; a tap opens the notice's details.
 */
public class NoticeListFragment extends BaseListPageFragment<NoticeListInfo, NoticeListPresenter> {

    public static NoticeListFragment getInstance() {
        return new NoticeListFragment();
    }

    @Override
    protected NoticeListPresenter createPresenter() {
        return new NoticeListPresenter(this);
    }

    @Override
    protected BaseQuickAdapter<NoticeListInfo, BaseViewHolder> createBaseQuickAdapter() {
        return new NoticeListAdapter(null);
    }

    @Override
    protected void refresh() {
        mPresenter.loadData(false);
    }

    @Override
    protected void loadMoreData(List<NoticeListInfo> data) {
        mPresenter.loadData(true);
    }

    @Override
    protected void onItemClick(View view, int position, NoticeListInfo entity) {
        // Only the notice id is passed on; none of the row's other fields go with it.
        NoticeDetailActivity.start(getContext(), entity.getId());
    }
}
