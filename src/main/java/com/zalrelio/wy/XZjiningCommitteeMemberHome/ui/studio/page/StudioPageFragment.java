package com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.studio.page;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.base.BaseListDataListenner;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.base.BaseListFragment;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.studio.StudioInfo;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.utils.ToastUtils;

import java.util.List;

/**
 * GZZ page: all studios, page by page.
 */
public class StudioPageFragment extends BaseListFragment<StudioInfo, StudioPagePresenter> implements BaseListDataListenner<List<StudioInfo>> {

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

    @Override
    public void onNewData(List<StudioInfo> list) {
        mStateView.showContent();
        setNewData(list);
    }

    @Override
    public void onMoreData(List<StudioInfo> list) {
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
