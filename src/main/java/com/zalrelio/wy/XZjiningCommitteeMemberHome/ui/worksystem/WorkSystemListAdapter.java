/*
 * Binds each rule row: the title, the creation date after the 发布时间 label, and the content
 * converted from HTML to styled text.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.worksystem;

import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.R;

import java.util.List;

/**
 * Rows of the work rules: title, date and the rule's text.
 */
public class WorkSystemListAdapter extends BaseQuickAdapter<WorkSystemListInfo, BaseViewHolder> {

    public WorkSystemListAdapter(List<WorkSystemListInfo> data) {
        super(R.layout.adapter_worksystem_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkSystemListInfo item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_time, "发布时间：" + item.getCreateDate());
        // Html.fromHtml turns tags into spans and line breaks, so the row shows formatted text
        // instead of markup.
        helper.setText(R.id.tv_content, Html.fromHtml(item.getContent()));
    }
}
