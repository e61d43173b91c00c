/*
 * Draws each menu entry as a row showing its name. The checked entry gets a background drawable,
 * and every other row has its background cleared, so a reused row never keeps an old highlight.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.main;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.R;

import java.util.List;

public class MainMenuAdapter extends BaseQuickAdapter<MenuItemInfo, BaseViewHolder> {

    @BindView(R.id.rb1_main)
    TextView rb1Main;

    public MainMenuAdapter(List<MenuItemInfo> data) {
        super(R.layout.adapter_mainmenu_view,data);
    }


    @Override
    protected void convert(BaseViewHolder helper, MenuItemInfo item) {
        // Rebinds the single shared field to this row's view on every call, so rb1Main always
        // points at the row being filled.
        ButterKnife.bind(this,helper.itemView);
        rb1Main.setText(item.getMenuName());

        if(item.isChecked()){
            helper.itemView.setBackgroundResource(R.drawable.icon_rb_bg);
        }else {
            helper.itemView.setBackgroundResource(0);
        }
    }
}
