package com.zalrelio.wy.XZjiningCommitteeMemberHome.base;

import androidx.fragment.app.Fragment;

/**
 * A fragment that loads its data lazily: onLazyLoad is offered each time the fragment resumes, and
 * subclasses also call it when it becomes visible to the user (setUserVisibleHint); they load once,
 * when the view is built and visible.
 */
public abstract class LazyLoadFragment extends Fragment {

    @Override
    public void onResume() {
        super.onResume();
        onLazyLoad();
    }

    protected void onLazyLoad() {
    }
}
