/*
 * Web page viewer. start puts the title and url into the intent, initView sets the title and
 * configures the WebView, initData loads the url, and the back button finishes the activity. The
 * settings apply only to pages loaded after they are set.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.web;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrelio.wy.XZjiningCommitteeMemberHome.R;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.base.BaseActivity;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.base.BasePresenter;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.login.LoginContract;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.view.ChangeTextViewSpace;

/**
 * Shows a web page under a title bar. Links open inside the page; JavaScript and DOM storage are
 * on for the web apps it shows (MenuConfigActivity's "清除缓存" clears that storage).
 */
public class ShowWebActivity extends BaseActivity<BasePresenter<LoginContract.IloginView>> {

    @BindView(R.id.tv_title)
    ChangeTextViewSpace tvTitle;
    @BindView(R.id.webview)
    WebView webview;

    /**
     * Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a non-activity context,
     * and that flag is not added here, so context is expected to be an Activity.
     */
    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, ShowWebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_web;
    }

    @Override
    protected void initView() {
        tvTitle.setText(getIntent().getStringExtra("title"));
        tvTitle.setSpacing(5);
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Wide viewport makes the WebView respect the page's viewport meta tag, and overview mode
        // zooms out so the page's full width fits the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // A plain WebViewClient keeps clicked links inside this WebView instead of handing them to
        // a browser app.
        webview.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
        webview.loadUrl(getIntent().getStringExtra("url"));
    }

    @OnClick(R.id.tv_back)
    public void onClick() {
        finish();
    }
}
