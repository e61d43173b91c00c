/*
 * Hosts two child fragments in one container and switches between them with two tab buttons.
 * initView builds the tab list once, and changeIndex shows the chosen fragment and hides the other
 * in a single child transaction. A fragment is added on its first display, tagged with its index,
 * which is how initView finds restored fragments again. Each tap gives the tapped button one
 * background drawable and the other button a second drawable.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.leavecomments.page;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrelio.wy.XZjiningCommitteeMemberHome.R;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.base.BaseFragment;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.leavecomments.isz.ISZLeaveCommentsFragment;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.leavecomments.site.LeaveCommentsFragment;

import java.util.ArrayList;
import java.util.List;

public class LeavePageFragment extends BaseFragment {

    @BindView(R.id.tv_SiteMessage)
    TextView tvSiteMessage;
    @BindView(R.id.tv_iSZMessage)
    TextView tvISZMessage;
    @BindView(R.id.fl_content)
    FrameLayout flContent;

    private List<Fragment> mFragments = new ArrayList<>();

    public static LeavePageFragment getInstance() {
        return new LeavePageFragment();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_leavepage_view;
    }

    @Override
    protected void loadData() {

    }


    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        // List order defines the tab index: 0 is the site list and 1 is the ISZ tab. onClick
        // relies on this order. Tabs that the child fragment manager restored (tagged by index)
        // are used again.
        Fragment site = getChildFragmentManager().findFragmentByTag("0");
        Fragment isz = getChildFragmentManager().findFragmentByTag("1");
        mFragments.add(site != null ? site : LeaveCommentsFragment.getInstance());
        mFragments.add(isz != null ? isz : ISZLeaveCommentsFragment.getInstance());
        changeIndex(0);
    }

    /**
     * Only the chosen fragment is ever added, so the others stay unadded until first selected, and
     * hide is applied only to fragments already added. Example: starting at 0 adds the site list
     * with tag "0". Tapping the second tab adds the ISZ fragment with tag "1" and hides "0".
     * Tapping back shows "0" again and hides "1".
     */
    private void changeIndex(int position) {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.size(); i++) {
            Fragment fragment = mFragments.get(i);
            if (i == position){
                if (fragment.isAdded()) {
                    fragmentTransaction.show(fragment);
                }else {
                    // The tag is the position, which equals i here, so it matches the tags
                    // initView looks up.
                    fragmentTransaction.add(R.id.fl_content,fragment,""+position);
                }
            }else {
                if (fragment.isAdded()) {
                    fragmentTransaction.hide(fragment);
                }
            }
        }
        // commitAllowingStateLoss lets the switch go through even after the host's state has been
        // saved, at the cost that the change may be lost if that saved state is restored later.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @OnClick({R.id.tv_SiteMessage, R.id.tv_iSZMessage})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_SiteMessage:
                // Both buttons are restyled on every tap: shape_r6_0065a6 goes on the tapped one
                // and shape_r6_0070b8 on the other.
                tvSiteMessage.setBackgroundResource(R.drawable.shape_r6_0065a6);
                tvISZMessage.setBackgroundResource(R.drawable.shape_r6_0070b8);
                changeIndex(0);
                break;
            case R.id.tv_iSZMessage:
                tvSiteMessage.setBackgroundResource(R.drawable.shape_r6_0070b8);
                tvISZMessage.setBackgroundResource(R.drawable.shape_r6_0065a6);
                changeIndex(1);
                break;
        }
    }
}
