/*
 * Shows one book's details. The id comes in through the start intent, and initData passes it to
 * the presenter. The answer comes back through onBookDetail or onFail and fills the bound views or
 * shows a toast.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.shuyuan.bookdetail;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrelio.wy.XZjiningCommitteeMemberHome.R;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.base.BaseMvpActivity;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.utils.ImageLoader;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.utils.ToastUtils;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.view.ChangeTextViewSpace;

/**
 * Cover, name, author, publisher and introduction of one book.
 */
public class BookDetailActivity extends BaseMvpActivity<BookDetailPresenter> implements BookDetailContract.IBookDetailView {

    @BindView(R.id.tv_title)
    ChangeTextViewSpace tvTitle;
    @BindView(R.id.iv_coverImg)
    ImageView ivCoverImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_author)
    TextView tvAuthor;
    @BindView(R.id.tv_publisher)
    TextView tvPublisher;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;

    /**
     * Puts the id in the "id" extra, the one initData reads; other ways of launching must set the
     * same extra.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, BookDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_book_detail;
    }

    @Override
    protected BookDetailPresenter createPresenter() {
        return new BookDetailPresenter(this);
    }

    @Override
    protected void initView() {
        // Sets the fixed page title, then its letter spacing.
        tvTitle.setText("书籍详情");
        tvTitle.setSpacing(5);
    }

    @Override
    protected void initData() {
        // Loads from the extra; if the screen was started without it, a null id is sent.
        mPresenter.loadData(getIntent().getStringExtra("id"));
    }

    @Override
    public void onBookDetail(BookDetailInfo info) {
        // Uses error_img for both drawable arguments, so a missing or failed cover shows the same
        // image.
        ImageLoader.glideLoader(mContext, info.getCoverImgUrl(), R.drawable.error_img, R.drawable.error_img, ivCoverImg);
        tvName.setText(info.getBookName());
        // String concatenation makes a null author show as "作者：null"; the publisher line below
        // works the same way.
        tvAuthor.setText("作者：" + info.getAuthor());
        tvPublisher.setText("出版社：" + info.getPublisher());
        tvIntroduce.setText(info.getIntroduce());
    }

    @Override
    public void onFail(String msg) {
        // Only a toast is shown; the views keep whatever they showed before.
        ToastUtils.showToast(msg);
    }

    @OnClick(R.id.tv_back)
    public void onClick() {
        // The back button closes this screen.
        finish();
    }
}
