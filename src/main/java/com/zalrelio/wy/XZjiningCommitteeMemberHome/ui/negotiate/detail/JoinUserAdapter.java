/*
 * Shows each participant as a grid cell with their name, and picks the cell background from the
 * participant's user type.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.negotiate.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.R;

import java.util.List;

public class JoinUserAdapter extends BaseQuickAdapter<NegotiateDetailInfo.MemberListVosBean, BaseViewHolder> {
    /**
     * Holds the view from whichever row ButterKnife bound last, so it is not per-row state.
     */
    @BindView(R.id.tv_name)
    TextView tvName;
    public JoinUserAdapter(List<NegotiateDetailInfo.MemberListVosBean> data) {
        super(R.layout.adapter_joinuser_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final NegotiateDetailInfo.MemberListVosBean item) {
        // Rebinds the single tvName field to this row's view on every convert, so the setText
        // below writes to the current row and not to one bound earlier.
        ButterKnife.bind(this, helper.itemView);

        tvName.setText(item.getUserName());
        // Types 1, 2 and 3 each get their own background, and any other value, including 0, uses
        // the fourth.
        final int userType = item.getUserType();
        if (userType == 1) {
            helper.itemView.setBackgroundResource(R.drawable.shape_wystudio_bg1);
        } else if (userType == 2) {
            helper.itemView.setBackgroundResource(R.drawable.shape_wystudio_bg2);
        } else if (userType == 3) {
            helper.itemView.setBackgroundResource(R.drawable.shape_wystudio_bg3);
        } else {
            helper.itemView.setBackgroundResource(R.drawable.shape_wystudio_bg4);
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int type = item.getUserType();
                if (userType == 1) {
                }
            }
        });
    }
}
