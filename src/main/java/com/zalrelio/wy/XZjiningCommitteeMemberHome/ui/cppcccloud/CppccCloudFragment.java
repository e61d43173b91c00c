package com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.cppcccloud;

import butterknife.OnClick;

import com.zalrelio.wy.XZjiningCommitteeMemberHome.R;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.base.BaseFragment;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.main.MenuConfigActivity;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.utils.AppUtils;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.utils.SPUtils;

/**
 * BDXS page, shown behind the whiteboard app that MainActivity starts on the menu tap. Its button
 * starts the whiteboard app again, the same way.
 */
public class CppccCloudFragment extends BaseFragment {

    public static CppccCloudFragment getInstance() {
        return new CppccCloudFragment();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_cppcccloud_view;
    }

    @Override
    protected void loadData() {

    }

    @OnClick(R.id.tv_open)
    public void onClick() {
        String packageNames = SPUtils.getInstance().getString(MenuConfigActivity.PACKAGE_NAMES, "com.dss.teamboard");
        AppUtils.checkIsInstall(getContext(), packageNames, "https://www.baidu.com");
    }
}
