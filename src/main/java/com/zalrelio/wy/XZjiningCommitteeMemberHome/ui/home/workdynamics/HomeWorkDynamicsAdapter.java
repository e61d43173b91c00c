/*
 * Shows the list of work-dynamics entries, each row with the entry's name as its title, a publish
 * date and an optional rounded image. convert binds ButterKnife into adapter fields for the row
 * being drawn, then fills them from the item.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.home.workdynamics;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.R;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.workdynamics.WorkDynamicsListInfo;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.utils.ImageLoader;

import java.util.List;

public class HomeWorkDynamicsAdapter extends BaseQuickAdapter<WorkDynamicsListInfo,
        BaseViewHolder> {

    /**
     * These fields refer to the row currently inside convert and are rebound on every call.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_name)
    TextView tvName;

    public HomeWorkDynamicsAdapter(List<WorkDynamicsListInfo> data) {
        // The base adapter inflates this layout for each row and uses the given list as its data.
        super(R.layout.adapter_home_workdynamics_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkDynamicsListInfo item) {
        ButterKnife.bind(this, helper.itemView);
        tvTitle.setText(item.getName());
        tvTime.setText("发布时间：" + item.getPuchDate());
        // A null or empty path hides the image with GONE so the row collapses. The else branch
        // sets it visible again because a recycled row may have been hidden.
        if (TextUtils.isEmpty(item.getImgPath())) {
            ivImg.setVisibility(View.GONE);
        } else {
            ivImg.setVisibility(View.VISIBLE);
            // Rounded load that falls back to R.drawable.defult_banner.
            ImageLoader.radiusLoader(mContext, item.getImgPath(), R.drawable.defult_banner,
                    0, ivImg, 10);
        }
    }
}
