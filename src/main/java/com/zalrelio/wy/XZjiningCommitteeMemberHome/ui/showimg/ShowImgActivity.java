/*
 * Full-screen image pager. start packs a list of image strings and a starting index into the
 * launch intent. initData reads them back and hands the list to a banner adapter, initView sets
 * the title, and the back label closes the screen.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.showimg;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.library.banner.BannerLayout;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.R;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.base.BaseActivity;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.base.BasePresenter;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.login.LoginContract;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.view.ChangeTextViewSpace;

import java.util.ArrayList;

public class ShowImgActivity extends BaseActivity<BasePresenter<LoginContract.IloginView>> {

    @BindView(R.id.tv_title)
    ChangeTextViewSpace tvTitle;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.banner)
    BannerLayout banner;

    /**
     * The extra keys "imgs" and "position" must match the ones read in initData, or the pager
     * starts empty or at the wrong image.
     */
    public static void start(Context context, ArrayList<String> imgs, int position) {
        Intent intent = new Intent(context, ShowImgActivity.class);
        intent.putStringArrayListExtra("imgs",imgs);
        intent.putExtra("position",position);
        context.startActivity(intent);
    }

    private ArrayList<String> mImgs;
    private int mPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_img;
    }

    @Override
    protected void initView() {
        tvTitle.setText("图片");
        tvTitle.setSpacing(5);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        mImgs = intent.getStringArrayListExtra("imgs");
        // Position defaults to 0, the first image, when no extra was supplied.
        mPosition = intent.getIntExtra("position", 0);
        ImgBannerAdapter imgBannerAdapter = new ImgBannerAdapter(this, mImgs);
        banner.setAdapter(imgBannerAdapter);
        // Both the banner's index and its inner RecyclerView are moved, so with position 2 the
        // third image is shown and the banner's index agrees with what is on screen.
        banner.setCurrentIndex(mPosition);
        banner.getRecyclerView().scrollToPosition(mPosition);
    }

    @OnClick(R.id.tv_back)
    public void onClick() {
        finish();
    }
}
