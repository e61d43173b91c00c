/*
 * Base for fragments showing a pull-to-refresh, load-more list of T through a BaseQuickAdapter and
 * a presenter P. onCreateView inflates a shared layout once, puts a RecyclerView into its content
 * frame and calls afterCreateView, which sets up the adapter and item listeners and tries the
 * first load. That first refresh starts only once the view exists and the fragment is visible, and
 * at most once per view. Subclasses supply the adapter, refresh and loadMoreData, and report
 * results through setNewData, addData and the loadData methods, which stop the refresh spinner and
 * settle the load-more footer.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.R;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.view.stateview.StateView;

import java.util.List;

public abstract class BaseListFragment<T,P extends BasePresenter> extends LazyLoadFragment {

    protected SwipeRefreshLayout mSwipeRefreshLayout;
    protected RecyclerView mRecyclerView;
    protected StateView mStateView;
    protected P mPresenter;
    private FrameLayout mFrameLayout;
    private boolean isLazyLoadDone = false;//判断是否已经加载过，加载过就不再加载
    private boolean isCreateViewDone = false;//判断是否已经创建过视图
    private View mRootView;

    protected BaseQuickAdapter<T, BaseViewHolder> mBaseQuickAdapter;//抽离出adapter，不必再去关心和处理adapter的相关逻辑

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mPresenter = createPresenter();
    }

    protected abstract P createPresenter();

    //提供给子类实现头部搜索内容
    public void search(String query){

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Builds the layout once. The else branch reuses the kept root view, detaching it from an
        // old parent since a view can have only one parent.
        // onDestroyView released the presenter; a view built again gets a new one.
        if(this.mPresenter == null) {
            this.mPresenter = createPresenter();
        }
        if(this.mRootView == null) {
            //初始化总布局——base_fragment_base_list
            this.mRootView = inflater.inflate(R.layout.base_fragment_base_list, container, false);
            //获取swipeRefreshLayout
            this.mSwipeRefreshLayout = this.mRootView.findViewById(R.id.swipe_refresh_layout);
            // isRefreshEnable is read once here, so an override must already return its final
            // value when the view is first built.
            this.mSwipeRefreshLayout.setEnabled(this.isRefreshEnable());
            //设置下拉刷新事件
            this.mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                public void onRefresh() {
                    BaseListFragment.this.refresh();
                }
            });
            //设置下拉控件各色彩
            this.mSwipeRefreshLayout.setColorSchemeColors(this.getColorSchemeColors());
            //获取容器view
            this.mFrameLayout = this.mRootView.findViewById(R.id.fl_content);
            this.mStateView = StateView.inject(this.mRootView);
            //创建view，并添加风格各异的FrameLayout.LayoutParams
            this.addViewToContent(this.getContentView(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            //上面三行代码创建了布局中的  <RecyclerView/>
            this.afterCreateView(savedInstanceState);
        } else {
            this.mStateView = StateView.inject(this.mRootView);
            ViewGroup viewGroup = (ViewGroup)this.mRootView.getParent();
            if(viewGroup != null){
                viewGroup.removeView(this.mRootView);
            }
        }

        // Set on both branches, so a retry tap on the state view calls refresh whether the layout
        // was new or reused.
        this.mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            public void onRetryClick() {
                BaseListFragment.this.refresh();
            }
        });
        return this.mRootView;
    }

    public void onDestroyView() {
        super.onDestroyView();
        if(this.mPresenter != null) {
            this.mPresenter.detachView();
            this.mPresenter = null;
        }

        // Dropping the root sends the next onCreateView down the inflate branch instead of reusing
        // this layout.
        this.mRootView = null;
        // The next view starts with an empty adapter, so it loads again once visible.
        this.isLazyLoadDone = false;
    }

    /**
     * isCreateViewDone is set first so the onLazyLoad call at the end can pass its check; init
     * runs before initViews so subclasses find the adapter and RecyclerView already wired.
     */
    protected void afterCreateView(Bundle savedInstanceState) {
        this.isCreateViewDone = true;
        this.initData();
        this.init();    //主要是配置RecyclerView
        this.initViews(savedInstanceState);
        this.onLazyLoad();
    }

    protected void initData() {
    }

    /**
     * Relies on getContentView having created mRecyclerView, since initAdapter binds load-more to
     * it and the adapter is attached to it here.
     */
    private void init() {
        this.initAdapter();
        this.mRecyclerView.setAdapter(this.mBaseQuickAdapter);
        this.mRecyclerView.setLayoutManager(this.getLayoutManager());
        // Each touch callback forwards the position and the adapter item at that position to the
        // matching hook, which does nothing unless a subclass overrides it.
        this.mRecyclerView.addOnItemTouchListener(new SimpleClickListener() {
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                BaseListFragment.this.onItemClick(view, position, BaseListFragment.this.getEntity(position));
            }

            public void onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                BaseListFragment.this.onItemLongClick(view, position, BaseListFragment.this.getEntity(position));
            }

            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                BaseListFragment.this.onItemChildClick(view, position, BaseListFragment.this.getEntity(position));
            }

            public void onItemChildLongClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                BaseListFragment.this.onItemChildLongClick(view, position, BaseListFragment.this.getEntity(position));
            }
        });
    }

    protected RecyclerView getRecyclerView() {
        return this.mRecyclerView;
    }

    protected BaseQuickAdapter<T, BaseViewHolder> getTBaseQuickAdapter() {
        return this.mBaseQuickAdapter;
    }

    private void initAdapter() {
        this.mBaseQuickAdapter = this.createBaseQuickAdapter();
        // When enabled, reaching the end of the list calls loadMoreData with the list of items
        // shown so far.
        if(this.isLoadMoreEnable()) {
            this.mBaseQuickAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                public void onLoadMoreRequested() {
                    BaseListFragment.this.loadMoreData(BaseListFragment.this.mBaseQuickAdapter.getData());
                }
            }, this.mRecyclerView);
        }

        // Keeps the header and footer visible while the empty view is shown.
        this.mBaseQuickAdapter.setHeaderFooterEmpty(true, true);
    }

    protected void initViews(Bundle savedInstanceState) {

    }

    /**
     * A view can have only one parent, so it is detached before being added to the content frame.
     */
    protected void addViewToContent(View view, FrameLayout.LayoutParams layoutParams) {
        ViewGroup viewGroup = (ViewGroup)view.getParent();
        if(viewGroup != null) {
            viewGroup.removeView(view);
        }

        this.mFrameLayout.addView(view, layoutParams);
    }

    /**
     * Creates the RecyclerView once and returns the same one after that; an override must still
     * assign mRecyclerView, because init uses that field directly.
     */
    protected View getContentView() {
        if(this.mRecyclerView == null) {
            this.mRecyclerView = new RecyclerView(this.getActivity());
        }

        return this.mRecyclerView;
    }

    private int[] getColorSchemeColors() {
        return new int[]{Color.RED, Color.GREEN, Color.BLUE};
    }

    /**
     * May be called before the view exists; onLazyLoad then does nothing until afterCreateView
     * calls it again.
     */
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.onLazyLoad();
    }

    //这个方法主要是实现了懒加载的功能：视图创建完成且对用户可见时才开始第一次刷新
    protected void onLazyLoad() {
        // Example: a fragment built while hidden fails the visibility test here; when it becomes
        // visible, setUserVisibleHint calls this again and the first refresh starts.
        // isLazyLoadDone then blocks later visibility changes until onDestroyView resets it.
        if(this.isCreateViewDone && this.getUserVisibleHint() && !this.isLazyLoadDone) {
            this.beginRefresh();
            this.isLazyLoadDone = true;
        }

    }

    //主要是让刷新图标开始转起来，并且调用了refresh()方法来加载数据；
    public void beginRefresh() {
        // The spinner stays on until a subclass calls loadDataComplete, loadDataEnd or
        // loadDataFail, directly or through setNewData or addData.
        this.mSwipeRefreshLayout.setRefreshing(true);
        this.refresh();
    }


    protected boolean isRefreshEnable() {
        return true;
    }

    public boolean isLoadMoreEnable() {
        return true;
    }

    /**
     * Works only after afterCreateView has created the adapter.
     */
    public void setLoadMoreEnable(boolean loadMoreEnable) {
        this.mBaseQuickAdapter.setEnableLoadMore(loadMoreEnable);
    }

    //空数据时显示的布局
    protected int getEmptyViewResId() {
        return R.layout.base_empty;
    }

    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(this.getActivity());
    }

    protected int getRecyclerViewLoadAnimation() {
        return 3;
    }

    /**
     * Marks the current load-more as finished so the footer can request again, and stops the
     * refresh spinner.
     */
    protected void loadDataComplete() {
        this.mBaseQuickAdapter.loadMoreComplete();
        this.mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Tells the adapter there are no more pages, so load-more stops firing for this list.
     */
    protected void loadDataEnd() {
        this.mBaseQuickAdapter.loadMoreEnd();
        this.mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Puts the load-more footer into its failed state and stops the refresh spinner.
     */
    protected void loadDataFail() {
        this.mBaseQuickAdapter.loadMoreFail();
        this.mSwipeRefreshLayout.setRefreshing(false);
    }

    protected T getEntity(int position) {
        return this.mBaseQuickAdapter.getItem(position);
    }

    protected void notifyItemChanged(int position) {
        this.mBaseQuickAdapter.notifyItemChanged(position);
    }

    protected void removeItem(int position) {
        this.mBaseQuickAdapter.remove(position);
    }

    protected void addDataToRecyclerView(List<T> data) {
        this.mBaseQuickAdapter.addData(data);
        this.loadDataComplete();
    }

    /**
     * Appends a page after the existing items and ends the pending load-more.
     */
    protected void addData(List<T> data){
        this.mBaseQuickAdapter.addData(data);
        this.loadDataComplete();
    }

    /**
     * Inserts one item at the given adapter position.
     */
    protected void addData(int position,T data){
        this.mBaseQuickAdapter.addData(position,data);
        this.loadDataComplete();
    }

    /**
     * Replaces all items for a refresh; disableLoadMoreIfNotFullPage turns load-more off when the
     * items do not fill the RecyclerView, so a short first page does not trigger another request
     * at once.
     */
    protected void setNewData(List<T> data) {
        this.mBaseQuickAdapter.setNewData(data);
        this.mBaseQuickAdapter.disableLoadMoreIfNotFullPage(this.mRecyclerView);
        this.loadDataComplete();
    }

    protected void onItemClick(View view, int position, T entity) {
    }

    protected void onItemLongClick(View view, int position, T entity) {
    }

    protected void onItemChildClick(View view, int position, T entity) {
    }

    protected void onItemChildLongClick(View view, int position, T entity) {
    }

    protected abstract BaseQuickAdapter<T, BaseViewHolder> createBaseQuickAdapter();




    /**
     * Called for the lazy first load, for pull-to-refresh and for the state view's retry tap.
     */
    protected abstract void refresh();

    protected abstract void loadMoreData(List<T> data); //请求更多数据
}
