/*
 * Settings screen that loads the saved home-menu list and display flags from SPUtils, shows the
 * menus in a seven-column grid the user can reorder by dragging, and writes everything back on
 * save before opening MainActivity. Adding or removing menus happens in SelectMenuActivity, which
 * stores the new list and posts it over EventBus. This activity registers in initView and
 * unregisters in onDestroy, and onEvent replaces the grid data on the main thread. The other
 * buttons open the server picker, run a version check, open a web board page, clear WebView
 * storage or log out. SelectMenuActivity reads and writes the MENU key declared here.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.main;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebStorage;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.MyApplication;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.R;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.base.BaseActivity;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.base.BasePresenter;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.net.API;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.net.selectserver.SelectServerActivity;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.login.LoginContract;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.web.ShowWebActivity;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.utils.AppUtils;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.utils.JsonUtil;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.utils.PgyUtils;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.utils.SPUtils;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.utils.ToastUtils;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.view.ChangeTextViewSpace;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MenuConfigActivity extends BaseActivity<BasePresenter<LoginContract.IloginView>> {

    /**
     * Holds the chosen menus as a JSON list of MenuItemInfo; it is written both by the save button
     * here and by SelectMenuActivity.
     */
    public static final String MENU = "MENU";
    public static final String SHOW_SIMPLE_HOME = "SHOW_SIMPLE_HOME";
    public static final String SHOW_DYNAMIC = "SHOW_DYNAMIC";
    public static final String PACKAGE_NAMES = "PACKAGE_NAMES";

    /**
     * Stored as 0 for rb_FewerMembers and 1 for rb_MoreMembers, the same mapping used in initData
     * and in the radio listener.
     */
    public static final String SHOW_STYLE = "SHOW_STYLE";

    public static final String SHOW_QRCODE = "SHOW_QRCODE";// 是否显示二维码，默认为false不显示

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    ChangeTextViewSpace tvTitle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_addMenu)
    TextView tvAddMenu;
    @BindView(R.id.recycler_menu)
    RecyclerView recyclerMenu;
    @BindView(R.id.switch_activty)
    Switch switchActivty;
    @BindView(R.id.tv_condition)
    TextView tvCondition;
    @BindView(R.id.tv_SwitchCondition)
    TextView tvSwitchCondition;
    @BindView(R.id.et_Packagenames)
    EditText etPackagenames;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.switch_dynamic)
    Switch switchDynamic;
    @BindView(R.id.tv_joinKb)
    TextView tv_joinKb;

    @BindView(R.id.tv_loginOut)
    TextView tvloginOut;

    private MenuAdapter mMenuAdapter;
    /**
     * Replaced by the list parsed from MENU in initData and by each list received in onEvent; in
     * initData the adapter is given this same list instance.
     */
    private List<MenuItemInfo> selectMenus = new ArrayList<>();
    @BindView(R.id.rb_FewerMembers)
    RadioButton rbFewerMembers;
    @BindView(R.id.rb_MoreMembers)
    RadioButton rbMoreMembers;

    /**
     * -1 means no style is known yet; initData overwrites it from preferences with a default of 0,
     * and save only writes it when it is above -1.
     */
    private int checkStyle = -1;
    private SPUtils mSpUtils;
    @BindView(R.id.tv_checkVersion)
    TextView tvCheckVersion;
    @BindView(R.id.switch_showQRcode)
    Switch switchShowQRcode;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    /**
     * No extras are passed; the screen rebuilds all of its state from preferences.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MenuConfigActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_menu_config;
    }

    @Override
    protected void initView() {
        tvTitle.setText("菜单配置");
        tvTitle.setSpacing(5f);

        // Paired with the unregister in onDestroy; the registration must exist before
        // SelectMenuActivity posts, and that screen can only be opened from here.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void initData() {
        mSpUtils = SPUtils.getInstance();

        String menu = mSpUtils.getString(MENU);
        selectMenus = JsonUtil.parseJsonToList(menu, MenuItemInfo.class);

        // Shown as name, a dot, then code; e.g. version name "1.2" with code 5 is shown as
        // "1.2.5".
        tvVersion.setText(AppUtils.getVersionName(mContext) + "."+AppUtils.getVersionCode(mContext));

        //首页是否是简洁模式
        boolean mSwitchActivty = mSpUtils.getBoolean(SHOW_SIMPLE_HOME, false);
        switchActivty.setChecked(mSwitchActivty);

        // 是否显示动态
        boolean mShowDynamic = mSpUtils.getBoolean(SHOW_DYNAMIC, false);
        switchDynamic.setChecked(mShowDynamic);

        // 是否显示二维码
        boolean mShowQRcode = mSpUtils.getBoolean(SHOW_QRCODE, false);
        switchShowQRcode.setChecked(mShowQRcode);

        // 风格
        checkStyle = mSpUtils.getInt(SHOW_STYLE, 0);

        // 会议白板包名
        String packagenames = mSpUtils.getString(PACKAGE_NAMES, "com.dss.teamboard");
        etPackagenames.setText(packagenames);

        switch (checkStyle) {
            case 0:
                rg.check(R.id.rb_FewerMembers);
                break;
            case 1:
                rg.check(R.id.rb_MoreMembers);
                break;
        }

        // Seven menu cells per row.
        recyclerMenu.setLayoutManager(new GridLayoutManager(mContext, 7));
        mMenuAdapter = new MenuAdapter(selectMenus);
        recyclerMenu.setAdapter(mMenuAdapter);

        // The callback moves items inside the adapter's own list, so mMenuAdapter.getData()
        // reflects the dragged order when save reads it.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mMenuAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(recyclerMenu);
        // rl_rootview in each cell is the drag handle; the last argument makes a long press on it
        // start the drag.
        mMenuAdapter.enableDragItem(itemTouchHelper, R.id.rl_rootview, true);

        // Displays the server currently returned by API; changing it happens in
        // SelectServerActivity.
        tvCondition.setText(API.getSERVER());

        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_FewerMembers:
                        rg.check(R.id.rb_FewerMembers);
                        checkStyle = 0;
                        break;
                    case R.id.rb_MoreMembers:
                        rg.check(R.id.rb_MoreMembers);
                        checkStyle = 1;
                        break;
                }
            }
        });
    }

    @OnClick({R.id.tv_back, R.id.tv_save, R.id.tv_addMenu, R.id.tv_SwitchCondition, R.id.tv_checkVersion, R.id.tv_clearKb, R.id.tv_joinKb,R.id.tv_loginOut})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_save:
                // The adapter's list in its current on-screen order, which includes any drag
                // moves.
                List<MenuItemInfo> data = mMenuAdapter.getData();
                if (data == null || data.isEmpty()) {
                    ToastUtils.showToast("您还没有配置任何菜单，禁止保存！");
                    return;
                }
                String packageNames = etPackagenames.getText().toString().trim();
                // The text is trimmed first, so input made only of spaces is rejected as well.
                if (TextUtils.isEmpty(packageNames)) {
                    ToastUtils.showToast("会议白板包名不能为空");
                    return;
                }
                // All writes happen after both checks pass, so a rejected save leaves every stored
                // value untouched.
                mSpUtils.put(PACKAGE_NAMES, packageNames);
                String str = JsonUtil.toJson(data);
                mSpUtils.put(MENU, str);
                mSpUtils.put(SHOW_DYNAMIC, switchDynamic.isChecked());
                mSpUtils.put(SHOW_SIMPLE_HOME, switchActivty.isChecked());
                mSpUtils.put(SHOW_QRCODE, switchShowQRcode.isChecked());
                if (checkStyle > -1) {// 检查风格
                    mSpUtils.put(SHOW_STYLE, checkStyle);
                }
                ToastUtils.showToast("保存成功");
                // Opens MainActivity after saving; this screen is not finished here, so it stays
                // in the back stack.
                MainActivity.start(mContext);

                break;
            case R.id.tv_addMenu:
                // The chosen list comes back through onEvent, not through an activity result.
                SelectMenuActivity.start(mContext);

                break;
            case R.id.tv_SwitchCondition:
                SelectServerActivity.start(mContext);
                break;
            case R.id.tv_checkVersion:
                // 检查更新提示
                PgyUtils.checkVersion(MenuConfigActivity.this);
                break;
            case R.id.tv_clearKb:
                // Deletes all Web Storage data held by the app's WebViews.
                WebStorage.getInstance().deleteAllData();
                ToastUtils.showToast("清除完成");
                break;
            case R.id.tv_joinKb:
                // Fixed board address opened in the in-app web screen with the title "运行动态".
                String kbUrl = "http://203.0.113.15:8090/zyzx-zht-board/#/workstationStatistics";
                ShowWebActivity.start(mContext, "运行动态", kbUrl);
                break;

            case R.id.tv_loginOut:
                MyApplication.loginOut();
                break;
        }
    }

    /**
     * Grid adapter that binds only the menu name; drag support comes from
     * BaseItemDraggableAdapter.
     */
    public static class MenuAdapter extends BaseItemDraggableAdapter<MenuItemInfo, BaseViewHolder> {

        public MenuAdapter(List<MenuItemInfo> data) {
            super(R.layout.adapter_menu_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MenuItemInfo item) {
            helper.setText(R.id.tv_name, item.getMenuName());
        }
    }

    /**
     * Receives the list posted by SelectMenuActivity after it has already written MENU; setNewData
     * swaps the grid contents, so drag moves that were never saved are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(List<MenuItemInfo> menuItemInfos) {
        selectMenus = menuItemInfos;
        mMenuAdapter.setNewData(menuItemInfos);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after the base teardown so this destroyed screen no longer receives menu
        // lists.
        EventBus.getDefault().unregister(this);
    }


}
