/*
 * Selection screen that lists every catalogue menu with an on/off image. It starts from the saved
 * MENU list, drops saved entries that are no longer in the catalogue, and marks matching catalogue
 * entries as checked. Each tap flips an entry and adds it to or removes it from selectMenus. Save
 * writes selectMenus as JSON to MENU, posts the same list over EventBus so MenuConfigActivity's
 * grid updates, and finishes.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.main;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.R;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.base.BaseActivity;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.base.BasePresenter;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.login.LoginContract;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.utils.JsonUtil;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.utils.SPUtils;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.utils.ToastUtils;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.view.ChangeTextViewSpace;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.view.SwitchImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectMenuActivity extends BaseActivity<BasePresenter<LoginContract.IloginView>> {


    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    ChangeTextViewSpace tvTitle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerMenu;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    /**
     * Holds references to the singleton catalogue objects, so their checked flags are shared with
     * every later visit.
     */
    private List<MenuItemInfo> allMenus = new ArrayList<>();
    /**
     * Keeps the saved order first, with newly tapped entries appended at the end.
     */
    private List<MenuItemInfo> selectMenus = new ArrayList<>();

    public static void start(Context context) {
        Intent intent = new Intent(context, SelectMenuActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_menu;
    }

    @Override
    protected void initView() {
        tvTitle.setText("选择菜单");
        tvTitle.setSpacing(5f);
    }

    @Override
    protected void initData() {
        allMenus.addAll(MenuDataSource.getInstance().getMenuItemInfos());

        String menu = SPUtils.getInstance().getString(MenuConfigActivity.MENU);
        selectMenus = JsonUtil.parseJsonToList(menu, MenuItemInfo.class);

        // When the parser returns null, the screen starts with an empty selection and leaves the
        // catalogue flags as they are.
        if (selectMenus == null) {
            selectMenus = new ArrayList<>();
        } else {
            //取删减后的交集
            for (int i = 0; i < selectMenus.size(); i++) {
                // Uses equality by id and name. The i-- after a removal re-checks the element that
                // shifted into slot i; e.g. saved [A, X, B] with X gone removes index 1, then i
                // returns to 1 and B is checked.
                if (!allMenus.contains(selectMenus.get(i))) {
                    selectMenus.remove(i);
                    i--;
                }
            }
            //todo 逻辑少次循环对比
            for (MenuItemInfo allMenu : allMenus) {
                // Sets every catalogue flag from the current selection, clearing flags left on the
                // shared objects by earlier visits.
                allMenu.setChecked(selectMenus.contains(allMenu));
            }

        }

        recyclerMenu.setLayoutManager(new LinearLayoutManager(mContext));
        SelectMenuAdapter selectMenuAdapter = new SelectMenuAdapter(allMenus);
        recyclerMenu.setAdapter(selectMenuAdapter);

        selectMenuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MenuItemInfo menuItemInfo = selectMenuAdapter.getItem(position);
                // Unchecking removes the equal element by id and name, which may be a parsed
                // object rather than this catalogue object; checking appends the catalogue object
                // itself.
                menuItemInfo.setChecked(!menuItemInfo.isChecked());
                if (menuItemInfo.isChecked()) {
                    selectMenus.add(menuItemInfo);
                } else {
                    selectMenus.remove(menuItemInfo);
                }
                // Redraws only the tapped row so its switch image matches the new flag.
                selectMenuAdapter.notifyItemChanged(position);

            }
        });


    }

    @OnClick({R.id.tv_back, R.id.tv_save, R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_cancel:
                // Leaving without saving keeps MENU unchanged, but flags toggled on the shared
                // catalogue objects stay until the next initData resets them.
                finish();
                break;
            case R.id.tv_save:
                // An empty selection is rejected, so MENU never holds an empty list from this
                // screen.
                if (selectMenus.isEmpty()) {
                    ToastUtils.showToast("您还没选择任何菜单");
                    return;
                }
                String str = JsonUtil.toJson(selectMenus);
                SPUtils.getInstance().put(MenuConfigActivity.MENU, str);
                // Posted after the write, so MenuConfigActivity receives a list that matches what
                // is stored; its subscriber runs on the main thread.
                EventBus.getDefault().post(selectMenus);
                finish();
                break;
        }
    }


    /**
     * Binds the name and the switch image for each catalogue row from its checked flag.
     */
    public static class SelectMenuAdapter extends BaseQuickAdapter<MenuItemInfo, BaseViewHolder> {

        public SelectMenuAdapter(List<MenuItemInfo> data) {
            super(R.layout.adapter_select_menu_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MenuItemInfo item) {
            helper.setText(R.id.tv_name, item.getMenuName());
            SwitchImageView switchImageView = helper.getView(R.id.iv_switch);
            switchImageView.setSwitchState(item.isChecked());
        }
    }


}
