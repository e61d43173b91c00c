package com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.notice.list;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.base.BaseListDataListenner;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.base.BaseListFragment;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.notice.NoticeDetailActivity;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.utils.ToastUtils;

import java.util.List;

/**
 * HDYG page: the notices of the bound studio, page by page; a tap opens the notice's details.
 */
public class NoticeListFragment extends BaseListFragment<NoticeListInfo, NoticeListPresenter> implements BaseListDataListenner<List<NoticeListInfo>> {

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
    public void onNewData(List<NoticeListInfo> list) {
        mStateView.showContent();
        setNewData(list);
    }

    @Override
    public void onMoreData(List<NoticeListInfo> list) {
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

    @Override
    protected void onItemClick(View view, int position, NoticeListInfo entity) {
        NoticeDetailActivity.start(getContext(), entity.getId());
    }
}
