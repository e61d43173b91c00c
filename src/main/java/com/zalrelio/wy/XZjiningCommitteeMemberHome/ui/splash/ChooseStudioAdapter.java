/*
 * Row adapter for the studio list: each row shows a StudioInfo's name and a switch icon that
 * reflects the item's selected flag.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.splash;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.R;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.studio.StudioInfo;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.view.SwitchImageView;

import java.util.List;

public class ChooseStudioAdapter extends BaseQuickAdapter<StudioInfo, BaseViewHolder> {

    public ChooseStudioAdapter(List<StudioInfo> data) {
        super(R.layout.adapter_choosestudio_view, data);
    }

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_switch)
    SwitchImageView ivSwitch;

    @Override
    protected void convert(BaseViewHolder helper, StudioInfo item) {
        // The bound fields are re-pointed at the current row's views on every call, so they refer
        // to the row being filled only during this method and must not be read outside it.
        ButterKnife.bind(this, helper.itemView);
        tvName.setText(item.getName());
        ivSwitch.setSwitchState(item.isSelect());
    }
}
