/*
 * Builds a tabbed news page. When the base class calls loadData, the presenter fetches the
 * categories, and onPageNews builds one NewsListFragment per category after a leading "all" page
 * with id "-1". It then shows them in a ViewPager linked to the TabLayout. If the load fails, the
 * message is shown as a toast instead.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.news.page;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.R;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.base.BaseMvpFragment;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.news.NewsListFragment;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：新闻动态
 */
public class NewsPageFragment extends BaseMvpFragment<NewsPagePresenter> implements NewsPageContract.INewsPageView {

    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    /**
     * Parallel to titles: the page at position i is fragments[i] and its tab label is titles[i],
     * so both lists must be appended together.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    public static NewsPageFragment getInstance() {
        return new NewsPageFragment();
    }

    @Override
    protected NewsPagePresenter createPresenter() {
        return new NewsPagePresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_news_page;
    }


    @Override
    protected void loadData() {
        mPresenter.loadData();
    }


    @Override
    public void onPageNews(List<NewsPageInfo> list) {
        //首先添加一个所有的栏目
        fragments.add(NewsListFragment.getInstance("-1"));
        titles.add("所有");
        // With a null or empty list only the "all" page exists, so the pager still shows one tab.
        if (list != null && list.size() > 0) {
            for (NewsPageInfo datum : list) {
                fragments.add(NewsListFragment.getInstance(datum.getValue()));
                titles.add(datum.getName());
            }
        }
        // The limit equals the page count, so every created page stays alive when swiped away. For
        // example, 4 categories plus "all" gives 5 pages and a limit of 5.
        viewpager.setOffscreenPageLimit(fragments.size());
        viewpager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                super.destroyItem(container, position, object);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        // The tabs are built from the adapter's getPageTitle, so this call must come after
        // setAdapter or no tabs appear.
        tabLayout.setupWithViewPager(viewpager);
    }

    @Override
    public void onDataFail(String msg) {
        ToastUtils.showToast(msg);
    }


}
