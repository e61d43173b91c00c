/*
 * Lists every book of one first-level type. The start intent carries the type's name, shown as the
 * title, and its id. The id goes to a BookListFragment, which loads and pages the books itself.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.shuyuan.bookpage;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrelio.wy.XZjiningCommitteeMemberHome.R;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.base.BaseActivity;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.net.API;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.shuyuan.BookListFragment;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.view.ChangeTextViewSpace;

/**
 * All books of one first-level type, paged (BOOK_LIST).
 */
public class BookPageActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    ChangeTextViewSpace tvTitle;

    /**
     * Sets both extras that initView reads.
     */
    public static void start(Context context, String firstTypeName, String firstTypeId) {
        Intent intent = new Intent(context, BookPageActivity.class);
        intent.putExtra("firstTypeName", firstTypeName);
        intent.putExtra("firstTypeId", firstTypeId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_book_page;
    }

    @Override
    protected void initView() {
        tvTitle.setText(getIntent().getStringExtra("firstTypeName"));
        tvTitle.setSpacing(5);
        FragmentManager manager = getSupportFragmentManager();
        // After the activity is recreated, the fragment manager has already restored the fragment,
        // so adding another would stack two lists.
        if (manager.findFragmentById(R.id.fl_content) == null) {
            // Sends firstTypeId as the parameter of BOOK_LIST, so the list starts loading right
            // away.
            manager.beginTransaction().add(R.id.fl_content, BookListFragment.getInstance(API.BOOK_LIST,
                    "firstTypeId", getIntent().getStringExtra("firstTypeId"))).commit();
        }
    }

    /**
     * Nothing to load here; the fragment loads the books.
     */
    @Override
    protected void initData() {
    }

    @OnClick(R.id.tv_back)
    public void onClick() {
        finish();
    }
}
