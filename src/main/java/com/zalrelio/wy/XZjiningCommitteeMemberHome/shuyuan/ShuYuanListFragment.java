/*
 * Shows the library's book categories as a pull-to-refresh list with paging turned off, fed by
 * ShuYuanPresenter through the IShuYuanView callbacks. refresh asks the presenter for a fresh
 * load. The result comes back through onNewData, onDataEmpty or onNewDataFail, which switch the
 * state view between content and retry. The search box opens the keyword search screen, and a
 * category's more link opens that category's page using its name and id.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.shuyuan;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.R;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.base.BaseListFragment;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.shuyuan.bookpage.BookPageActivity;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.shuyuan.search.BookSearchActivity;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.utils.ToastUtils;

import java.util.List;

public class ShuYuanListFragment extends
        BaseListFragment<BookTypefourInfo,ShuYuanPresenter> implements ShuYuanContract.IShuYuanView {

    public static ShuYuanListFragment getInstance() {
        return new ShuYuanListFragment();
    }

    @Override
    public boolean isLoadMoreEnable() {
        return false;
    }

    @Override
    protected ShuYuanPresenter createPresenter() {
        return new ShuYuanPresenter(this);
    }



    @Override
    protected View getContentView() {
        View view = View.inflate(getContext(), R.layout.fragment_shuyuan_layout, null);
        // Assigns the base class's mRecyclerView from the inflated layout, so the layout must
        // contain a RecyclerView with this id.
        mRecyclerView = view.findViewById(R.id.recyclerview);
        //关键字搜索
        TextView tv_search = view.findViewById(R.id.tv_search);
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BookSearchActivity.start(getContext());
            }
        });

        return view;
    }

    @Override
    protected BaseQuickAdapter<BookTypefourInfo, BaseViewHolder> createBaseQuickAdapter() {
        // Starts with no data; rows arrive through setNewData once the presenter answers.
        return new ShuYuanListAdapter(null);
    }

    @Override
    // 下拉刷新
    protected void refresh() {
        mPresenter.loadData(false);
    }

    @Override
    // 加载更多
    protected void loadMoreData(List<BookTypefourInfo> data) {
        mPresenter.loadData(true);
    }


    @Override
    public void onNewData(List<BookTypefourInfo> list) {
        mStateView.showContent();
        setNewData(list);
    }

    @Override
    public void onMoreData(List<BookTypefourInfo> list) {
        addData(list);
    }

    @Override
    public void onDataEmpty(String msg) {
        mStateView.showContent();
        // An empty result clears rows left from a previous load but still shows the content view
        // rather than the retry view.
        setNewData(null);
        ToastUtils.showToast("没有相关数据");
    }

    @Override
    public void onNewDataFail(String msg) {
        // Only a failed first-page load switches to the retry view.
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


    }

    @Override
    protected void onItemChildClick(View view, int position,BookTypefourInfo entity) {
        // Triggered by the more link that ShuYuanListAdapter registers as a child click; passes
        // the row's category name and id.
        BookPageActivity.start(getContext(), entity.getFirstTypeName() , entity.getFirstTypeId());

    }



}
