/*
 * Binds each studio row: the picture through ImageLoader.radiusLoader, the name and introduction
 * as they are, and the contact person, phone and address after fixed labels.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.studio.page;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.R;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.studio.StudioInfo;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.utils.ImageLoader;

import java.util.List;

/**
 * Rows of all studios: picture, name, introduction and contacts.
 */
public class StudioPageAdapter extends BaseQuickAdapter<StudioInfo, BaseViewHolder> {

    public StudioPageAdapter(List<StudioInfo> data) {
        super(R.layout.adapter_studio_page_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudioInfo item) {
        // Runs for every row, even when imgUrl is null or empty; this differs from the news rows,
        // which hide their picture in that case. R.drawable.studio_img is passed to the loader as
        // well.
        ImageLoader.radiusLoader(mContext, item.getImgUrl(), R.drawable.studio_img, 0, helper.getView(R.id.iv_img), 10);
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_introduce, item.getIntroduce());
        helper.setText(R.id.tv_manageName, "联系人： " + item.getContacts());
        helper.setText(R.id.tv_phone, "联系方式： " + item.getMobile());
        helper.setText(R.id.tv_address, "联系地址： " + item.getAddress());
    }
}
