// Stand-in for the zhpan BannerViewPager library's BannerViewPager: a view that pages horizontally,
// one page at a time, through a BaseBannerAdapter (a RecyclerView with a PagerSnapHelper inside).
package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class BannerViewPager<T> extends FrameLayout {

    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }

    private final RecyclerView mRecyclerView;
    private BaseBannerAdapter<T> mAdapter;
    private OnPageClickListener mPageClickListener;

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        new PagerSnapHelper().attachToRecyclerView(mRecyclerView);
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        mAdapter = adapter;
        adapter.mPageClickListener = mPageClickListener;
        return this;
    }

    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener listener) {
        mPageClickListener = listener;
        if (mAdapter != null) mAdapter.mPageClickListener = listener;
        return this;
    }

    /** Shows the adapter's pages; call after setAdapter. */
    public void create() {
        mRecyclerView.setAdapter(mAdapter);
    }

    /** Replaces the pages with data and shows the first one. */
    public void refreshData(List<T> data) {
        mAdapter.mList = data == null ? new ArrayList<T>() : data;
        mAdapter.notifyDataSetChanged();
        mRecyclerView.scrollToPosition(0);
    }
}
