/*
 * Runs the login screen. initView calls the version check, asks the presenter whether code login
 * is enabled and wires the login button, and initData pre-fills saved credentials. The button
 * checks account and password, shows a progress dialog and passes name, password and code to the
 * presenter, whose callbacks dismiss the dialog and then either toast the error or open studio
 * selection. When the server turns on short-code auth the code row appears, and the get-code
 * button requests a code and starts a 60-second countdown that locks it.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrelio.wy.XZjiningCommitteeMemberHome.R;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.base.BaseMvpActivity;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.splash.ChooseStudioActivity;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.utils.PgyUtils;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.utils.SPUtils;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.utils.ToastUtils;

public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.IloginView {
    @BindView(R.id.et_userName)
    EditText mEtUserName;
    @BindView(R.id.et_pwd)
    EditText mEtPwd;
    @BindView(R.id.tv_login)
    TextView mTvLogin;
    @BindView(R.id.auto_login)
    CheckBox mAutologin;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_getCode)
    TextView tvGetCode;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    /**
     * Countdown for the resend button, created in initView and cancelled in onDestroy.
     */
    private TimeCount time;
    private String username;
    private String password;
    /**
     * Becomes true once the server reports short-code login as enabled.
     */
    private boolean enableShortAuth = false;

    public static void start(Context context) {
        Intent starter = new Intent(context, LoginActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets callers that are not activities start this screen.
        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        PgyUtils.checkVersion(this);
        // 60000 ms in total with 1000 ms ticks gives a 60-second countdown.
        time = new TimeCount(60000, 1000);
        mPresenter.nologin();
        mTvLogin.setOnClickListener((v) -> {
            String name = mEtUserName.getText().toString().trim();
            String pws = mEtPwd.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showToast("请输入管理员账号");
                return;
            }
            if (TextUtils.isEmpty(pws)) {
                ToastUtils.showToast("请输入管理员密码");
                return;
            }
            showProBarDialog();
            // The code field is read even while its row is hidden, in which case it is normally
            // empty and sent as an empty string.
            String code = etCode.getText().toString().trim();
            mPresenter.login(name, pws,code);
        });
    }

    @Override
    protected void initData() {
        username = SPUtils.getInstance().getString("username");
        password = SPUtils.getInstance().getString("password");
        // Fields are pre-filled only when both values were saved; if only one is present, nothing
        // is filled and the box stays unticked.
        if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
            mEtUserName.setText(username);
            mEtPwd.setText(password);
            mAutologin.setChecked(true);
        }
    }

    @Override
    public void onLginSuccess(LoginInfo data) {
        dismissProBarDialog();
        // Credentials are saved only when the box is ticked, and unticking it leaves earlier saved
        // values in place.
        if (mAutologin.isChecked()) {
            SPUtils.getInstance().put("username", mEtUserName.getText().toString().trim());
            SPUtils.getInstance().put("password", mEtPwd.getText().toString().trim());
        }
        // This runs only after the presenter's follow-up area request succeeds, not on the first
        // login response.
        ChooseStudioActivity.start(this);
    }

    @Override
    public void onLginError(String msg) {
        dismissProBarDialog();
        ToastUtils.showToast(msg);
    }

    @Override
    public void onShowEnableShortAuth() {
        enableShortAuth = true;
        llCode.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSendCodeSuccess(String msg) {
        ToastUtils.showToast(msg);
    }

    @OnClick(R.id.tv_getCode)
    public void onClick() {
        String account = mEtUserName.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            ToastUtils.showToast("请输入管理员账号");
            return;
        }
        // The countdown starts as soon as the request is sent, without waiting for its result, so
        // the button stays locked for 60 seconds even if sending fails.
        mPresenter.sendCode(account);
        time.start();

    }

    @Override
    protected void onDestroy() {
        // Cancelling first stops further ticks from touching tvGetCode after the activity is
        // destroyed.
        time.cancel();
        super.onDestroy();
    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tvGetCode.setEnabled(false);
            // Integer division rounds down, so 59500 ms remaining shows 59.
            tvGetCode.setText(millisUntilFinished / 1000 + "秒后重发");
        }

        @Override
        public void onFinish() {
            tvGetCode.setText("重新获取");
            tvGetCode.setEnabled(true);
        }
    }
}
