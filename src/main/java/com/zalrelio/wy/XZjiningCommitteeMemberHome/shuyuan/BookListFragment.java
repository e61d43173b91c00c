/*
 * Shows a paged grid of books, using BaseListPageFragment's handling of results. The url, key and
 * value arguments pick the endpoint, the parameter name and its first value. The presenter sends
 * the current value as that parameter on each refresh and load-more. search swaps in a new value
 * and refreshes.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.shuyuan;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.base.BaseListPageFragment;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.utils.ToastUtils;

import java.util.List;

/**
 * Paged grid of books for BookPageActivity (one type) and BookSearchActivity (one keyword). The
 * request sends the argument "key" with the current value; nothing is loaded while it is empty.
 */
public class BookListFragment extends BaseListPageFragment<BookListInfo, BookListPresenter> {

    /**
     * Holds the value sent on every page request. It is first read from the arguments when the
     * presenter is made, then replaced by search.
     */
    private String mValue;

    public static BookListFragment getInstance(String url, String key, String value) {
        BookListFragment fragment = new BookListFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("key", key);
        args.putString("value", value);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BookListPresenter createPresenter() {
        // Reads the value here because BaseMvpFragment calls createPresenter in onCreate, so it is
        // set before the view loads data.
        mValue = getArguments().getString("value");
        return new BookListPresenter(this, getArguments().getString("url"), getArguments().getString("key"));
    }

    @Override
    protected BaseQuickAdapter<BookListInfo, BaseViewHolder> createBaseQuickAdapter() {
        return new BookListAdapter(null);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Six books per row.
        return new GridLayoutManager(getActivity(), 6);
    }

    @Override
    public void search(String query) {
        mValue = query;
        beginRefresh();
    }

    @Override
    protected void refresh() {
        // The search screen starts with value "", so no request is sent and the refresh is only
        // ended until a keyword is searched.
        if (TextUtils.isEmpty(mValue)) {
            loadDataComplete();
            return;
        }
        mPresenter.loadData(mValue, false);
    }

    @Override
    protected void loadMoreData(List<BookListInfo> data) {
        // Uses the same value as the refresh, so the next page continues the same type or keyword;
        // the rows already shown aren't needed.
        mPresenter.loadData(mValue, true);
    }

    @Override
    public void onDataEmpty(String msg) {
        // The parent shows an empty list first; the toast then tells the user that nothing
        // matched.
        super.onDataEmpty(msg);
        ToastUtils.showToast("没有相关数据");
    }

    @Override
    public void onNewDataFail(String msg) {
        // Replaces the parent's handling: only the retry state and the server's message are shown.
        mStateView.showRetry();
        ToastUtils.showToast(msg);
    }
}
