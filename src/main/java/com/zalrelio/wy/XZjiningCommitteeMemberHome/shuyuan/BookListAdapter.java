/*
 * Renders one book per grid cell with its cover image and name, plus a take-down marker when the
 * availability flag is the string "0". Tapping an available book opens its detail screen; tapping
 * an unavailable one only shows a toast. ShuYuanListAdapter builds one of these for each category
 * row.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.shuyuan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.R;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.shuyuan.bookdetail.BookDetailActivity;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.utils.ImageLoader;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.utils.ToastUtils;

import java.util.List;

public class BookListAdapter extends BaseQuickAdapter<BookListInfo, BaseViewHolder> {


    @BindView(R.id.iv_coverImg)
    ImageView ivCoverImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ig_takeDown)
    ImageView igTakeDown;

    /**
     * Load-more is switched off because each instance shows a fixed list of books handed in by its
     * category row.
     */
    public BookListAdapter(List<BookListInfo> data) {
        super(R.layout.adapter_shuyuan_view, data);
        setEnableLoadMore(false);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookListInfo item) {
        // Rebinds the adapter's shared view fields to this row's views on every convert call. The
        // fields therefore point at whichever row is being filled and hold meaning only inside
        // convert.
        ButterKnife.bind(this, helper.itemView);
        tvName.setText(item.getBookName());
        ImageLoader.glideLoader(mContext, item.getCoverImgUrl(), ivCoverImg);
        // Only the exact string "0" marks a book unavailable; null or any other value shows it as
        // available. The click handler repeats the same test.
        if ("0".equals(item.getIsAvailable())){
            igTakeDown.setVisibility(View.VISIBLE);

        }else {
            igTakeDown.setVisibility(View.GONE);

        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("0".equals(item.getIsAvailable())){
                    ToastUtils.showToast("该书籍已下架！");
                }else {
                    BookDetailActivity.start(mContext, item.getId());

                }
            }
        });
    }
}
