/*
 * Extends SimpleHomeFragment with a notice banner and a work-dynamics list. It reuses the parent's
 * initView for the studio part, then wires both widgets and fills them from the onNoticeData and
 * onloadNewData callbacks. The notices are kept in mNotices so that a banner tap can look up the
 * tapped notice's id by position. A failure of either request only shows a toast.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.home;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zhpan.bannerview.BannerViewPager;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.R;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.home.workdynamics.HomeActivityAdapter;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.home.workdynamics.HomeWorkDynamicsAdapter;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.notice.NoticeDetailActivity;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.notice.list.NoticeListInfo;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.workdynamics.WorkDynamicsListInfo;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.utils.ToastUtils;

import java.util.List;

/**
 * Full studio home page: the simple page's studio details, plus a banner of the studio's notices
 * (a tap opens the notice) and its latest work dynamics.
 */
public class HomeFragment extends SimpleHomeFragment {

    @BindView(R.id.banner_view)
    BannerViewPager<NoticeListInfo> bannerView;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private HomeWorkDynamicsAdapter mWorkDynamicsAdapter;
    /**
     * The same list the banner was last given, so a position from the banner's click listener
     * indexes into it; it stays null until the first notice response.
     */
    private List<NoticeListInfo> mNotices;

    public static HomeFragment getInstance() {
        return new HomeFragment();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_home_view;
    }

    @Override
    public void initView(View rootView) {
        // Called first so the parent's part of the page is set up before this page adds its own
        // widgets.
        super.initView(rootView);
        bannerView.setAdapter(new HomeActivityAdapter());
        bannerView.setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
            @Override
            public void onPageClick(View clickedView, int position) {
                NoticeDetailActivity.start(getContext(), mNotices.get(position).getId());
            }
        });
        // Builds the banner once its adapter and click listener are in place; later data comes in
        // through refreshData.
        bannerView.create();

        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        mWorkDynamicsAdapter = new HomeWorkDynamicsAdapter(null);
        recyclerview.setAdapter(mWorkDynamicsAdapter);
    }

    @Override
    public void onloadNewData(List<WorkDynamicsListInfo> data) {
        mWorkDynamicsAdapter.setNewData(data);
    }

    @Override
    public void onloadNewFail(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void onNoticeData(List<NoticeListInfo> noticeListInfos) {
        mNotices = noticeListInfos;
        bannerView.refreshData(noticeListInfos);
    }

    @Override
    public void onNoticeDataFail(String msg) {
        ToastUtils.showToast(msg);
    }
}
