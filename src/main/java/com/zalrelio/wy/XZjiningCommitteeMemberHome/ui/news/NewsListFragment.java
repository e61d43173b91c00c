/*
 * One list tab for a single news column. getInstance stores the column id in the fragment's
 * arguments and initData reads it back into mColumn. refresh and loadMoreData both pass it to
 * NewsListPresenter.loadData, with loadMore set to false and true.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.news;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.base.BaseListPageFragment;

import java.util.List;

/**
 * One tab of the news page: the news of one column, page by page (column "-1" = all columns).
 */
public class NewsListFragment extends BaseListPageFragment<NewsListInfo, NewsListPresenter> {

    private String mColumn;

    /**
     * Android keeps a fragment's arguments when it recreates the fragment, so the column survives
     * that, which a plain field set here would not.
     */
    public static NewsListFragment getInstance(String column) {
        NewsListFragment fragment = new NewsListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("column", column);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        mColumn = getArguments().getString("column");
    }

    @Override
    protected NewsListPresenter createPresenter() {
        return new NewsListPresenter(this);
    }

    @Override
    protected BaseQuickAdapter<NewsListInfo, BaseViewHolder> createBaseQuickAdapter() {
        // Null data gives BaseQuickAdapter an empty list to start from.
        return new NewsListAdapter(null);
    }

    @Override
    protected void refresh() {
        mPresenter.loadData(false, mColumn);
    }

    @Override
    protected void loadMoreData(List<NewsListInfo> data) {
        mPresenter.loadData(true, mColumn);
    }
}
