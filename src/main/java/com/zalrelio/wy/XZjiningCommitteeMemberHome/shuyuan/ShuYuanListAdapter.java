/*
 * Renders each book category as a titled section whose body is a nested four-column grid of that
 * category's books, shown through BookListAdapter. The "more" link is registered as a child click
 * so that the hosting list screen handles it.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.shuyuan;

import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.R;

import java.util.List;

public class ShuYuanListAdapter extends BaseQuickAdapter<BookTypefourInfo, BaseViewHolder> {

    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    public ShuYuanListAdapter(List<BookTypefourInfo> data) {
        super(R.layout.adapter_shuyuan_root_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookTypefourInfo item) {
        ButterKnife.bind(this, helper.itemView);
        tvTitle.setText(item.getFirstTypeName());
        recyclerview.setHasFixedSize(true);
        // Vertical scrolling of the inner grid is turned off so the grid scrolls with the outer
        // list rather than on its own.
        GridLayoutManager layout = new GridLayoutManager(mContext, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // Routes taps on this row's more link to the host's item-child-click handler, along with
        // the row's position.
        helper.addOnClickListener(R.id.tv_more);
        recyclerview.setLayoutManager(layout);
        // A new inner adapter is built for each bound row and holds that category's book list.
        BookListAdapter listAdapter = new BookListAdapter(item.getBooks());
        recyclerview.setAdapter(listAdapter);

    }
}
