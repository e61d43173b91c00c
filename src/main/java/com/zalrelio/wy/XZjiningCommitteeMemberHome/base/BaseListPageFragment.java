package com.zalrelio.wy.XZjiningCommitteeMemberHome.base;

import com.zalrelio.wy.XZjiningCommitteeMemberHome.utils.ToastUtils;

import java.util.List;

/**
 * A BaseListFragment whose presenter answers through BaseListDataListenner: new data replaces the
 * list, more data is appended, an empty first page shows an empty list, failures show the server's
 * message (a failed first page offers a retry).
 */
public abstract class BaseListPageFragment<T, P extends BasePresenter> extends BaseListFragment<T, P>
        implements BaseListDataListenner<List<T>> {

    @Override
    public void onNewData(List<T> list) {
        mStateView.showContent();
        setNewData(list);
    }

    @Override
    public void onMoreData(List<T> list) {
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
