/*
 * Splash screen that asks for storage permission and then decides where to go. Once permission is
 * granted, toMian posts mRunnable on tv so that toHome runs after eight seconds. Tapping the join
 * label skips the wait, and long-pressing the logo cancels it and opens server selection. toHome
 * sends the user to login unless a token, the second user id and a studio id are all stored;
 * otherwise it goes to the main screen, and either way it finishes the splash.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.splash;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.MyApplication;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.R;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.base.BaseActivity;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.base.BasePresenter;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.net.selectserver.SelectServerActivity;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.login.LoginActivity;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.login.LoginContract;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.main.MainActivity;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.utils.AppUtils;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.view.ChangeTextViewSpace;

import java.util.List;

public class SplashActivity extends BaseActivity<BasePresenter<LoginContract.IloginView>> {

    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv)
    ChangeTextViewSpace tv;
    @BindView(R.id.tv_join)
    TextView tv_join;


    @Override
    protected int getLayoutId() {
        StatusBarUtil.setTransparent(this);
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
        tv.setSpacing(5);
        tv.setText("联系服务界别群众");
        tv_join.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pending runnable is removed first, so the timer cannot fire a second toHome
                // later.
                tv.removeCallbacks(mRunnable);
                toHome();
            }
        });
        ivLogo.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The timer is cancelled so the splash does not jump away while server selection
                // is open; the splash itself stays open.
                tv.removeCallbacks(mRunnable);
                SelectServerActivity.start(mContext);
                return false;
            }
        });
    }

    /**
     * The timer, the join click and every removeCallbacks call must use this same instance, or the
     * cancels would not match the posted runnable.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            toHome();
        }
    };

    private void toMian() {
        // The delay is 8000 ms and is posted on tv, which is why every cancel calls
        // tv.removeCallbacks.
        tv.postDelayed(mRunnable, 8000);
    }

    @Override
    protected void onDestroy() {
        // Leaving the splash (Back) cancels the pending jump.
        tv.removeCallbacks(mRunnable);
        super.onDestroy();
    }

    private void toHome() {
        // If any one of the three values is empty the user goes to login; for example, a stored
        // token and user id with no studio id still leads to LoginActivity.
        if (TextUtils.isEmpty(MyApplication.getToken())||TextUtils.isEmpty(MyApplication.getUserId_2())||TextUtils.isEmpty(MyApplication.getStudioId())) {
            LoginActivity.start(mContext);
        } else {
            MainActivity.start(mContext);
        }
        // Finishing removes the splash from the back stack for both destinations.
        finish();
    }

    @Override
    protected void initData() {
        // Nothing is scheduled until the permission result arrives, so the timer starts only when
        // permission is granted.
        requstPermission();
    }

    private void requstPermission() {
        AndPermission.with(this).runtime().permission(Permission.Group.STORAGE).rationale(new Rationale<List<String>>() {
            @Override
            public void showRationale(Context context, List<String> data, final RequestExecutor executor) {
                new AlertDialog.Builder(context)
                        .setTitle("权限申请")
                        .setMessage("为了方便您使用本系统,我们需要申请设备存储读取权限,请授权!")
                        .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                executor.execute();
                            }
                        }).setCancelable(false).create().show();
            }
        }).onGranted(new Action<List<String>>() {
            @Override
            public void onAction(List<String> data) {
                toMian();
            }
        }).onDenied(permissions -> {
            // 跳转到本应用程序的应用设置界面
            new AlertDialog.Builder(this)
                    .setTitle("权限获取失败")
                    .setMessage("没有存储权限,系统部分功能可能受影响，请进入应用设置中进行权限中设置!")
                    .setPositiveButton("好的", (dialog, which) -> {
                        // On denial no timer is posted, so leaving the splash depends on the join
                        // label; this button opens the system settings page for this app, found by
                        // its package name.
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", AppUtils.getPackageName(mContext), null);
                        intent.setData(uri);
                        startActivity(intent);
                    }).setCancelable(false).create().show();

        }).start();
    }


}
