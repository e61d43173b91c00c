/*
 * Fragment base that builds its view from a layout id and binds ButterKnife fields to that view.
 * Subclasses supply the layout and the first load, and can override initView. The binding made in
 * onCreateView is released in onDestroyView, so each view gets its own binding.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment base: inflates provideContentViewId(), binds the ButterKnife fields, then initView and
 * loadData, each time the view is built.
 */
public abstract class BaseFragment extends Fragment {

    private Unbinder mUnbinder;

    protected abstract int provideContentViewId();

    protected abstract void loadData();

    public void initView(View rootView) {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(provideContentViewId(), container, false);
        // Binds after inflating, so the annotated fields point into this rootView before initView
        // and loadData use them.
        mUnbinder = ButterKnife.bind(this, rootView);
        initView(rootView);
        // Runs after initView, so a load can rely on views that initView has set up.
        loadData();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding from the latest onCreateView, so fields no longer refer to the
        // destroyed view.
        mUnbinder.unbind();
    }
}
