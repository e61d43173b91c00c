/*
 * Screen with five switches, each saved as a boolean preference under its own key. initData loads
 * them with defaults of true for ZXSY and BDXS and false for the other three. Save writes all five
 * and then opens MainActivity.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.main;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrelio.wy.XZjiningCommitteeMemberHome.R;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.base.BaseActivity;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.base.BasePresenter;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.login.LoginContract;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.utils.SPUtils;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.utils.ToastUtils;

/**
 * -系统配置
 */
@Deprecated
public class SystemActivity extends BaseActivity<BasePresenter<LoginContract.IloginView>> {


    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_save)
    TextView tvSave;

    @BindView(R.id.switch_zhengxieyun)
    Switch switchZhengxieyun;
    @BindView(R.id.switch_jiaoyipingtai)
    Switch switchJiaoyipingtai;
    @BindView(R.id.switch_shuyuan)
    Switch switchShuyuan;
    @BindView(R.id.switch_member)
    Switch switchMember;
    @BindView(R.id.switch_bendixieshang)
    Switch switchBendixieshang;

    /**
     * One preference key per switch, in the same order as the switch fields above.
     */
    public static final String ZXY = "ZXY";
    public static final String JYPT = "JYPT";
    public static final String ZXSY = "ZXSY";
    public static final String HYGL = "HYGL";
    public static final String BDXS = "BDXS";

    private SPUtils mSpUtils;

    public static void start(Context context) {
        Intent intent = new Intent(context, SystemActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system;
    }

    /**
     * Nothing is set up here; the views are bound by the base class and filled in initData.
     */
    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        mSpUtils = SPUtils.getInstance();
        boolean sw_ZXY = mSpUtils.getBoolean(ZXY, false);
        boolean sw_JYPT = mSpUtils.getBoolean(JYPT, false);
        // These two keys default to on when nothing has been stored; the other three default to
        // off.
        boolean sw_ZXSY = mSpUtils.getBoolean(ZXSY, true);
        boolean sw_HYGL = mSpUtils.getBoolean(HYGL, false);
        boolean sw_BDXS = mSpUtils.getBoolean(BDXS, true);
        switchZhengxieyun.setChecked(sw_ZXY);
        switchJiaoyipingtai.setChecked(sw_JYPT);
        switchShuyuan.setChecked(sw_ZXSY);
        switchMember.setChecked(sw_HYGL);
        switchBendixieshang.setChecked(sw_BDXS);
    }

    @OnClick({R.id.tv_back, R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_save:
                // All five values are written on every save, whether or not they changed.
                mSpUtils.put(ZXY, switchZhengxieyun.isChecked());
                mSpUtils.put(JYPT, switchJiaoyipingtai.isChecked());
                mSpUtils.put(ZXSY, switchShuyuan.isChecked());
                mSpUtils.put(HYGL, switchMember.isChecked());
                mSpUtils.put(BDXS, switchBendixieshang.isChecked());
                ToastUtils.showToast("保存成功");
                // Opens MainActivity after saving without finishing this screen, so it stays in
                // the back stack.
                MainActivity.start(mContext);
                break;
        }
    }
}
