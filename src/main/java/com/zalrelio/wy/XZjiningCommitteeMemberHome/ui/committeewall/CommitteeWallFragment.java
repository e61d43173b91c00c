package com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.committeewall;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.base.BaseListPageFragment;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.main.MenuConfigActivity;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.utils.SPUtils;

import java.util.List;

/**
 * WYQ page: the committee members stationed at the bound studio, as a wall of pictures. The stored
 * SHOW_STYLE (0 fewer members, 1 more members) picks bigger or smaller cards.
 */
public class CommitteeWallFragment extends BaseListPageFragment<CommitteeInfo, CommitteeWallPresenter> {

    public static CommitteeWallFragment getInstance() {
        return new CommitteeWallFragment();
    }

    @Override
    protected CommitteeWallPresenter createPresenter() {
        return new CommitteeWallPresenter(this);
    }

    @Override
    protected BaseQuickAdapter<CommitteeInfo, BaseViewHolder> createBaseQuickAdapter() {
        return new CommitteeWallAdapter(null);
    }

    @Override
    protected void refresh() {
        mPresenter.loadData();
    }

    @Override
    protected void loadMoreData(List<CommitteeInfo> data) {
        mPresenter.loadData();
    }

    @Override
    public boolean isLoadMoreEnable() {
        // The members come in one request.
        return false;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        int style = SPUtils.getInstance().getInt(MenuConfigActivity.SHOW_STYLE, 0);
        return new GridLayoutManager(getActivity(), style == 1 ? 8 : 5);
    }
}
