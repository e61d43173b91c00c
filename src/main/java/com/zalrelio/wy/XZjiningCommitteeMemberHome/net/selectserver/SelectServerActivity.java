/*
 * Lets the user pick or type the base address used for network calls, stores it in the "API"
 * preference store, and then ends the process so the next launch starts with the new address.
 * befView loads the remembered address set and seeds it with three fixed entries. initView fills
 * the autocomplete field from the saved input, falling back to API.getSERVER(), and offers the set
 * as suggestions. onClick either fills the field with a preset or saves the field's text. initView
 * reads mApi, which befView sets, so it relies on befView running first.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.net.selectserver;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrelio.wy.XZjiningCommitteeMemberHome.MyApplication;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.R;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.base.BaseActivity;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.base.BasePresenter;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.net.API;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.login.LoginContract;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.studio.StudioInfo;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.utils.SPUtils;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.utils.ToastUtils;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.view.ChangeTextViewSpace;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.view.CustomDialog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class SelectServerActivity extends BaseActivity<BasePresenter<LoginContract.IloginView>> {

    /**
     * Preference key for the set of every submitted address plus the three seeded ones.
     */
    public static final String APIADDRESS_SET = "APIADDRESS_SET";
    /**
     * Preference key for the last submitted address, which is read back to prefill the field.
     */
    public static final String INPUTAPIADDRESS = "INPUTAPIADDRESS";
    @BindView(R.id.tv_title)
    ChangeTextViewSpace mTvTitle;
    @BindView(R.id.tv_back)
    TextView tvBack;

    @BindView(R.id.tv_showRelease)
    TextView tvShowRelease;
    @BindView(R.id.tv_showDemo)
    TextView tvShowDemo;

    @BindView(R.id.tv_showDebug)
    TextView tvShowDebug;

    @BindView(R.id.tv_sumit)
    TextView tvSumit;
    @BindView(R.id.api_address)
    AutoCompleteTextView mApiAddress;

    private SPUtils mApi;
    /**
     * Starts empty and serves as the default for the stored-set lookup; befView replaces it with
     * the stored set.
     */
    private Set<String> apiaddressSet = new HashSet<>();
    private ArrayAdapter<String> mApiAdapter;

    /**
     * Loading dialog created in initView. showLoading and hidLoading do nothing while it is null,
     * and each acts only when the showing state needs to change.
     */
    private CustomDialog mDialog;

    public void showLoading() {
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void hidLoading() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }


    public static void start(Context context) {
        context.startActivity(new Intent(context, SelectServerActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_server;
    }


    @Override
    protected void befView() {
        super.befView();
        mApi = SPUtils.getInstance("API");
        // Keeps the empty default when nothing is stored. Because the three entries below go into
        // a Set, repeated launches do not duplicate them.
        apiaddressSet = mApi.getStringSet(APIADDRESS_SET, apiaddressSet);
        apiaddressSet.add("https://server.example:18081");
        apiaddressSet.add("http://203.0.113.10:20197");
        apiaddressSet.add("http://203.0.113.20:8081");
    }

    @Override
    protected void initView() {
        mDialog = new CustomDialog(mContext);
        mTvTitle.setText("接口路径设置");
        // Prefills the field with the last submitted address, or with the current server when none
        // was saved.
        mApiAddress.setText(mApi.getString(INPUTAPIADDRESS, API.getSERVER()));
        // The set is copied into a list because ArrayAdapter needs an indexed list. A HashSet
        // gives the suggestions no particular order.
        mApiAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, new ArrayList<String>(apiaddressSet));
        mApiAddress.setAdapter(mApiAdapter);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_back, R.id.tv_showDebug, R.id.tv_showDemo, R.id.tv_showRelease, R.id.tv_sumit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            // The three preset buttons only rewrite the field; nothing is stored until submit is
            // pressed.
            case R.id.tv_showDebug:
                mApiAddress.setText("http://203.0.113.10:20197");
                ToastUtils.showToast("已切换成测试环境,请保存重启应用");
                break;
            case R.id.tv_showDemo:
                mApiAddress.setText("https://server.example:18081");
                ToastUtils.showToast("已切换成国产化环境,请保存重启应用");
                break;
            case R.id.tv_showRelease:
                mApiAddress.setText("http://203.0.113.20:8081");
                ToastUtils.showToast("已切换成正式环境,请保存重启应用");
                break;
            case R.id.tv_sumit:
                // The text is trimmed, so input made only of spaces counts as empty and is
                // rejected below.
                String inputApiAddress = getInputApiAddress();
                if (TextUtils.isEmpty(inputApiAddress)) {
                    ToastUtils.showToast("请输入api接口地址");
                    return;
                }
                // Saves the chosen address and adds it to the suggestion set, so it appears in the
                // dropdown on later visits.
                mApi.put(INPUTAPIADDRESS, inputApiAddress);
                apiaddressSet.add(inputApiAddress);
                mApi.put(APIADDRESS_SET, apiaddressSet);
                showLoading();
                // Clears the studio selection held in MyApplication so that no studio chosen under
                // the old server carries over.
                MyApplication.setStudioInfo(new StudioInfo());
                MyApplication.setStudioId("");
                ToastUtils.showToast("正在配置接口路径，请稍后。。。");
                // After 2000 ms on the main thread, hides the dialog and ends the process. The new
                // address takes effect only once the app is started again.
                mTvTitle.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hidLoading();
                        System.exit(0);
                    }
                }, 2000);
                break;
        }
    }

    private String getInputApiAddress() {
        return mApiAddress.getText().toString().trim();
    }
}
