/*
 * Hosts the main screen: a menu list built from stored entries, and a pager whose pages are the
 * fragments mapped to those entries. initView shows the current studio name as the title and
 * builds the menu through initDefultMenus. It then hands the adapter's fragments to the pager in
 * the same order, so menu row i is always page i. Selecting a row or changing page highlights the
 * matching row. The screen listens on EventBus for StudioInfo posts to refresh the title; it
 * registers in initView and unregisters in onDestroy. Pressing back twice within two seconds
 * closes every activity.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.main;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaeger.library.StatusBarUtil;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.MyApplication;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.R;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.base.BaseActivity;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.base.BasePresenter;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.shuyuan.ShuYuanListFragment;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.MainPagerAdapter;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.committeewall.CommitteeWallFragment;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.cppcccloud.CppccCloudFragment;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.home.HomeFragment;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.home.SimpleHomeFragment;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.leavecomments.page.LeavePageFragment;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.login.LoginContract;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.negotiate.page.NegotiatePageFragment;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.news.page.NewsPageFragment;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.notice.list.NoticeListFragment;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.splash.ChooseStudioActivity;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.studio.StudioInfo;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.studio.page.StudioPageFragment;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.workdynamics.WorkDynamicsListFragment;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.worksystem.WorkSystemListFragment;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.utils.ActivityUtils;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.utils.AppUtils;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.utils.JsonUtil;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.utils.PgyUtils;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.utils.SPUtils;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.utils.ToastUtils;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.view.ChangeTextViewSpace;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity<BasePresenter<LoginContract.IloginView>> {
    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;
    @BindView(R.id.ll)
    LinearLayout mLinearLayout;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.tv_title) //标题
            ChangeTextViewSpace tvTitle;
    @BindView(R.id.menu_recyclerview) //菜单栏
            RecyclerView menuRecyclerview;
    /**
     * Pages for the pager, one per menu row and in the adapter's order; initView clears and
     * refills it.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private SPUtils mSpUtils;
    private MainMenuAdapter mMenuAdapter;
    /**
     * Filled by initDefultMenus, which replaces this list with a new object when the menu comes
     * from stored JSON.
     */
    private List<MenuItemInfo> defultMenus = new ArrayList<>(); //默认菜单栏


    /**
     * Opens this screen from any context; no extras are passed.
     */
    public static void start(Context context){
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        //透明状态栏
        StatusBarUtil.setTransparent(this);
        return R.layout.activity_main;
    }

    @Override
    protected void befView() {
        mSpUtils = SPUtils.getInstance();
    }

    //共享id往eventbus传，用于MainActivity获取最新工作室
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventStudioName(StudioInfo studioInfo) {
        tvTitle.setSpacing(5);
        if(TextUtils.isEmpty(studioInfo.getName())){
            tvTitle.setText("");
        }else{
            tvTitle.setText(studioInfo.getName());
        }
    }


    /**
     * Raised by each tap on mLinearLayout and reset to 0 by a long press once it reaches 5.
     */
    int tapCount = 0;

    @Override
    protected void initView() {
        //蒲公英更新apk
        PgyUtils.checkVersion(this);

        // Registered here and unregistered in onDestroy, so StudioInfo posts reach the title only
        // while this activity exists.
        EventBus.getDefault().register(this);

        //当前工作室
        String manageName = MyApplication.getStudioInfo().getName();
        tvTitle.setSpacing(5);
        if(TextUtils.isEmpty(manageName)){
            tvTitle.setText("");
        }else{
            tvTitle.setText(manageName);
        }
        // Must run before the adapter is created, because it may swap defultMenus for a newly
        // parsed list that the adapter then has to receive.
        initDefultMenus();
        menuRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        menuRecyclerview.setHasFixedSize(true);

        mMenuAdapter = new MainMenuAdapter(defultMenus);
        menuRecyclerview.setAdapter(mMenuAdapter);

        // Cleared so the list holds exactly one fragment per menu row before it is refilled below.
        mFragments.clear();

        //ViewPager
        List<MenuItemInfo> data = mMenuAdapter.getData();
        for(MenuItemInfo datum: data){
            mFragments.add(datum.getFragment());
        }

        // The limit equals the page count, so with 11 entries, 11 pages stay alive on each side
        // and none are rebuilt when switching.
        viewpager.setOffscreenPageLimit(mFragments.size());// 设置缓存的页数
        viewpager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), mFragments));
        // 菜单切换
        initListener();

        // 点击mLinearLayout计数，长按且计数达到5次时清零
        chooseStudio();
        //更换当前工作室
        tvTitle.setOnLongClickListener(v -> {
            // Returns false, so the long press is not marked as consumed.
            ChooseStudioActivity.start(mContext);
            return false;
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * On first use the stored "MENU" string is empty, so the defaults are copied and saved as
     * JSON; this happens before fragments are attached. Later runs parse the stored list instead,
     * so a saved order or set of entries wins over the defaults. Then only the first entry is
     * checked, and each known menu id gets its fragment.
     */
    private void initDefultMenus(){
        defultMenus.clear();
        //取出菜单项数据
        String menuJson = mSpUtils.getString("MENU");
        if(TextUtils.isEmpty(menuJson)){
            //首次显示
            defultMenus.addAll(MenuDataSource.getInstance().getMenuItemInfos());
            //存入sp
            mSpUtils.put("MENU",JsonUtil.toJson(defultMenus));
        }else{
            //不是首次显示
            defultMenus = JsonUtil.parseJsonToList(menuJson, MenuItemInfo.class);
        }
        // Read once per build, so a change to this flag affects the "JYJS" page only the next time
        // the menu is built.
        boolean showSimpleHome = SPUtils.getInstance().getBoolean("SHOW_SIMPLE_HOME");

        //匹配Fragment到MenuId
        for (int i = 0; i < defultMenus.size(); i++) {
            MenuItemInfo menuItemInfo = defultMenus.get(i);
            // 默认选中第一项
            if(i == 0) {
                menuItemInfo.setChecked(true);
            }else {
                menuItemInfo.setChecked(false);
            }

            // Ids not listed here keep whatever fragment they already carried.
            switch (menuItemInfo.getMenuId()){
                case "YCXS":
                    menuItemInfo.setFragment(NegotiatePageFragment.getInstance());
                    break;
                case "JYJS":
                    menuItemInfo.setFragment(showSimpleHome ? SimpleHomeFragment.getInstance():HomeFragment.getInstance());
                    break;
                case "WYQ":
                    menuItemInfo.setFragment(CommitteeWallFragment.getInstance());
                    break;
                case "GZZ":
                    menuItemInfo.setFragment(StudioPageFragment.getInstance());
                    break;
                case "HDYG":
                    menuItemInfo.setFragment(NoticeListFragment.getInstance());
                    break;
                case "HDDT":
                    menuItemInfo.setFragment(WorkDynamicsListFragment.getInstance());
                    break;
                case "QZLY":
                    menuItemInfo.setFragment(LeavePageFragment.getInstance());
                    break;
                case "SXZX":
                    menuItemInfo.setFragment(ShuYuanListFragment.getInstance());
                    break;
                case "XWZX":
                    menuItemInfo.setFragment(NewsPageFragment.getInstance());
                    break;
                case "GZZD":
                    menuItemInfo.setFragment(WorkSystemListFragment.getInstance());
                    break;
                case "BDXS":
                    menuItemInfo.setFragment(CppccCloudFragment.getInstance());
                    break;
            }
        }
    }


    private void chooseStudio() {
        // Counting and the reset below touch only tapCount.
        mLinearLayout.setOnClickListener(v->tapCount ++);
        mLinearLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (tapCount >= 5) {
                    tapCount = 0;
                }
                return false;
            }
        });
    }

    private void initListener() {
        // Starts on page 0 so the pager agrees with the first row, which initDefultMenus checked.
        viewpager.setCurrentItem(0);
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Also fires for page changes made from code, keeping the highlight in step with
                // the visible page.
                changeMenuState(position);
            }
        });

        mMenuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // false switches pages without a scroll animation.
                viewpager.setCurrentItem(position,false);

                // 点击百电协商以后跳转到百电协商app
                if(mMenuAdapter.getItem(position).getMenuId().equals("BDXS")){
                    String packageNames = mSpUtils.getString("PACKAGE_NAMES", "com.dss.teamboard");
                    AppUtils.checkIsInstall(mContext, packageNames, "https://www.baidu.com");
                }

                // Called directly as well because tapping the row already shown changes no page,
                // so onPageSelected would not run.
                changeMenuState(position);
            }
        });

        mMenuAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Works by row position, whatever entry sits there: the first row toasts the
                // current studio name, the second opens SystemActivity, and other rows do nothing.
                if(position ==0){
                    String manageName = MyApplication.getStudioInfo().getName();
                    ToastUtils.showToast("当前工作室：" + manageName);
                }else if (position ==1){
                    SystemActivity.start(mContext);
                }
                return false;
            }
        });
    }


    /**
     * Marks only the given row as checked, then refreshes the whole list so each row's background
     * is redrawn by the adapter's convert.
     */
    private void changeMenuState(int position) {
        List<MenuItemInfo> data = mMenuAdapter.getData();
        for(int i =0 ;i < data.size(); i++){
            if(i == position){
                data.get(i).setChecked(true);
            }else {
                data.get(i).setChecked(false);
            }
        }
        mMenuAdapter.notifyDataSetChanged();
    }


    /**
     * Time of the last back press that showed the hint. It starts at 0, so the first press always
     * shows the hint.
     */
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) { //两次退出程序
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: a press at 10,000 ms shows the hint. A second press at 11,500 ms is 1,500
            // ms later, within 2,000, so all activities are removed. A second press at 13,000 ms
            // would show the hint again.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                ActivityUtils.removeAllActivity();
            }
            // Consuming the key stops the default back handling from finishing this activity after
            // the hint.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Clicks on rl_title fall to the default branch and do nothing; only iv_setting opens
     * MenuConfigActivity.
     */
    @OnClick({R.id.iv_setting, R.id.rl_title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_setting: //设置
                //工作室设置
                MenuConfigActivity.start(mContext);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 取消注册
        EventBus.getDefault().unregister(this);
    }
}
