/*
 * Base for the app's activities: it keeps the screen on, forces landscape and registers each
 * activity with ActivityUtils from onCreate until onDestroy. onCreate runs a fixed setup order for
 * subclasses, and the class implements the BaseView progress-dialog calls with one lazily created
 * CustomDialog.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.base;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.login.LoginContract;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.utils.ActivityUtils;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.view.CustomDialog;

/**
 * Activity基类
 */
public abstract class BaseActivity<L extends BasePresenter<LoginContract.IloginView>> extends AppCompatActivity implements BaseView {

    protected Context mContext;

    private CustomDialog mCustomDialog;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mContext = this;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//使屏幕不会休眠
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        ActivityUtils.addActivity(this); //添加所有打开的Activity,为了退出软件是可以退出所有的Activity

        // befView runs before setContentView so a subclass such as BaseMvpActivity can create its
        // presenter first; ButterKnife.bind must follow setContentView because it needs the
        // inflated views, and initView and initData run only after binding.
        befView();
        setContentView(getLayoutId());
       ButterKnife.bind(this);
        initView();
        initData();
    }


    protected void befView(){}


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityUtils.removeActivity(this); //除去销毁的Activity
    }

    /**
     * setSupportActionBar must come before getSupportActionBar, which then returns the bar backed
     * by this toolbar.
     */
    public void initToolBar(Toolbar toolbar, boolean homeAsUpEnabled, String title) {
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(homeAsUpEnabled);
    }

    public void initToolBar(Toolbar toolbar, String title) {
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this activity instead of navigating elsewhere.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showProBarDialog() {
        if (this.mCustomDialog == null) {
            this.mCustomDialog = new CustomDialog(this.mContext);
        }
        this.mCustomDialog.show();
    }

    @Override
    public void showProBarDialog(boolean isCanDismiss) {
        if (this.mCustomDialog == null) {
            this.mCustomDialog = new CustomDialog(this.mContext, isCanDismiss);
        }
        this.mCustomDialog.show();
    }

    @Override
    public void dismissProBarDialog() {
        // Safe to call when no dialog was ever shown, since a null or hidden dialog is left alone.
        if (mCustomDialog != null && this.mCustomDialog.isShowing()) {
            this.mCustomDialog.dismiss();
        }
    }
}
