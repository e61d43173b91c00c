/*
 * Fills each meeting row in convert: it binds the four view fields to the current row with
 * ButterKnife, then sets their text and the status badge background.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.negotiate.page;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.R;

import java.util.List;

/**
 * One row per meeting: subject, time, provider and its state, coloured like the detail screen's
 * join button.
 */
public class NegotiatePageAdapter extends BaseQuickAdapter<NegotiateListInfo, BaseViewHolder> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_status)
    TextView tvStatus;

    public NegotiatePageAdapter(List<NegotiateListInfo> data) {
        super(R.layout.adapter_negotiate_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NegotiateListInfo item) {
        // The fields belong to the adapter, not the holder, so they are rebound to this row's
        // views on every convert call. Setting text before this line would write into whichever
        // row was bound last.
        ButterKnife.bind(this, helper.itemView);
        tvTitle.setText("协商主题：" + item.getTitle());
        tvDate.setText("会议时间：" + item.getStartTime() + " - " + item.getEndTime());
        String type = item.getIsAccount();
        // A null or unknown code shows an empty label rather than the raw code.
        tvType.setText("HUA_WEI".equals(type) ? "华为" : "XIAO_YU".equals(type) ? "小鱼" : "YUN_SHI_XUN".equals(type) ? "云视讯" : "");
        String status = item.getActivityStatus();
        tvStatus.setText(status);
        if ("进行中".equals(status)) {
            tvStatus.setBackgroundResource(R.drawable.shape_r2_fca014);
        } else if ("已结束".equals(status)) {
            tvStatus.setBackgroundResource(R.drawable.shape_r2_717375);
        } else {
            tvStatus.setBackgroundResource(R.drawable.shape_r2_0473de);
        }
    }
}
