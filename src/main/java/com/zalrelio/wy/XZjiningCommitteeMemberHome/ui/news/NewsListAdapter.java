/*
 * Fills each news row from a NewsListInfo: the title as it is, source and publish date joined on
 * one line, the HTML content turned into styled text, and the picture shown only when the item has
 * an image url. BaseQuickAdapter calls convert for each row it binds.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.news;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.R;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.utils.ImageLoader;

import java.util.List;

/**
 * Rows of a news column: picture (hidden when there is none), title, source, date and text.
 */
public class NewsListAdapter extends BaseQuickAdapter<NewsListInfo, BaseViewHolder> {

    public NewsListAdapter(List<NewsListInfo> data) {
        super(R.layout.adapter_news_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsListInfo item) {
        helper.setText(R.id.tv_title, item.getTitle());
        // A null source or date prints as "null", because that is how string concatenation treats
        // null.
        helper.setText(R.id.tv_time, item.getSource() + "    发布时间：" + item.getPublishDate());
        helper.setText(R.id.tv_content, Html.fromHtml(item.getContent()));
        ImageView ivImg = helper.getView(R.id.iv_img);
        if (TextUtils.isEmpty(item.getImgUrl())) {
            ivImg.setVisibility(View.GONE);
        } else {
            // Rows are recycled, so a row that was hidden for an item without a picture has to be
            // made visible again here.
            ivImg.setVisibility(View.VISIBLE);
            ImageLoader.radiusLoader(mContext, item.getImgUrl(), R.drawable.defult_banner, 0, ivImg, 10);
        }
    }
}
