/*
 * Renders each leave-comment record as a list row, filling title, name, contact, date and a
 * vertical reply-status badge. The base adapter calls convert once for each row it fills, and each
 * call first points the adapter's own view fields at that row's item view before setting text on
 * them.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.leavecomments.site;

import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.R;

import java.util.List;

public class LeaveCommentsAdapter extends BaseQuickAdapter<LeaveCommentsInfo, BaseViewHolder> {
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    public LeaveCommentsAdapter(List<LeaveCommentsInfo> data) {
        super(R.layout.adapter_leavecomments_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LeaveCommentsInfo leaveCommentsInfo) {
        // The fields are shared by all rows, so they must be rebound on every call; without this,
        // text would land in whichever row was bound last.
        ButterKnife.bind(this, helper.itemView);
        tvTitle.setText("留言主题： " + leaveCommentsInfo.getTitle());
        tvName.setText("留言人: "+ leaveCommentsInfo.getName());
        tvPhone.setText("联系方式: " + leaveCommentsInfo.getMobile());
         tvDate.setText("留言时间: " + leaveCommentsInfo.getReflectDate());
        String responseIsReply = leaveCommentsInfo.getStatus();
        // Only status "1" counts as replied, and any other value, including null, gets the
        // unreplied label and drawable; TextUtils.equals accepts null without throwing.
        if (TextUtils.equals("1", responseIsReply)) {
            tvStatus.setText("已\n回\n复");
            tvStatus.setBackgroundResource(R.drawable.shape_r2_007dad);
        } else {
            tvStatus.setText("未\n回\n复");
            tvStatus.setBackgroundResource(R.drawable.shape_r2_d52108);
        }

    }
}
