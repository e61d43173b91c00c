/*
 * Searches books by a keyword typed by the user. The result list is a BookListFragment that starts
 * with an empty keyword, so it loads nothing until the first search. Each search with a non-blank
 * keyword is passed to that fragment, which refreshes its list.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.shuyuan.search;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrelio.wy.XZjiningCommitteeMemberHome.R;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.base.BaseActivity;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.net.API;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.shuyuan.BookListFragment;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.utils.ToastUtils;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.view.ChangeTextViewSpace;

/**
 * Searches books by name (BOOK_SEARCH); the results are paged in a BookListFragment.
 */
public class BookSearchActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    ChangeTextViewSpace tvTitle;
    @BindView(R.id.et_search)
    EditText etSearch;

    /**
     * The fragment shown in fl_content; search calls go to it.
     */
    private BookListFragment mFragment;

    public static void start(Context context) {
        context.startActivity(new Intent(context, BookSearchActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_book_search;
    }

    @Override
    protected void initView() {
        tvTitle.setText("书籍搜索");
        tvTitle.setSpacing(5);
        FragmentManager manager = getSupportFragmentManager();
        // Reuses the fragment restored after recreation, so searches reach the list that is
        // actually on screen.
        mFragment = (BookListFragment) manager.findFragmentById(R.id.fl_content);
        if (mFragment == null) {
            // The empty value keeps the list from loading until a keyword is searched.
            mFragment = BookListFragment.getInstance(API.BOOK_SEARCH, "keyword", "");
            manager.beginTransaction().add(R.id.fl_content, mFragment).commit();
        }
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.tv_back, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_search:
                // Trimming turns input made only of spaces into "", so it hits the empty check
                // below.
                String keyword = etSearch.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    ToastUtils.showToast("请输入书籍名称进行搜索");
                    return;
                }
                // The fragment keeps this keyword for load-more and refreshes its list with it.
                mFragment.search(keyword);
                break;
        }
    }
}
