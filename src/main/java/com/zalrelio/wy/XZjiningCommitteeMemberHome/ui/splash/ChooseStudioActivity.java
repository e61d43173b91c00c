/*
 * Host screen for studio selection: it makes the status bar transparent and places one
 * ChooseStudioFragment in the fl_content container, and that fragment does all listing and binding
 * work.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.splash;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentManager;

import com.jaeger.library.StatusBarUtil;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.R;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.base.BaseActivity;

public class ChooseStudioActivity extends BaseActivity {
    private ChooseStudioFragment mFragment;

    public static void start(Context context) {
        Intent intent = new Intent(context, ChooseStudioActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        StatusBarUtil.setTransparent(this);
        return R.layout.activity_choose_studio;
    }

    @Override
    protected void initView() {
        FragmentManager manager = getSupportFragmentManager();
        // After recreation the FragmentManager restores the fragment it already holds, so a new
        // one is created and added only when none is found; otherwise a second copy would be
        // stacked in the container.
        mFragment = (ChooseStudioFragment) manager.findFragmentById(R.id.fl_content);
        if (mFragment == null) {
            mFragment = ChooseStudioFragment.getInstance();
            manager.beginTransaction().add(R.id.fl_content, mFragment).commit();
        }
    }

    @Override
    protected void initData() {

    }
}
