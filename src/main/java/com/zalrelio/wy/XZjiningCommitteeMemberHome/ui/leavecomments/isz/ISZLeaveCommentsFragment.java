/*
 * A tab page for ISZ messages that only inflates its layout; loadData is empty, so no data is
 * fetched for it.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.leavecomments.isz;

import com.zalrelio.wy.XZjiningCommitteeMemberHome.R;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.base.BaseFragment;

public class ISZLeaveCommentsFragment extends BaseFragment {

    public static ISZLeaveCommentsFragment getInstance() {
        return new ISZLeaveCommentsFragment();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_isz_leavecomments_view;
    }

    @Override
    protected void loadData() {

    }

}
