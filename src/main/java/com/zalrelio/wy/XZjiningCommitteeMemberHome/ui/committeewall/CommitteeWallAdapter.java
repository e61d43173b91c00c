/*
 * Binds each CommitteeInfo to one card of R.layout.adapter_committee_view; the adapter library
 * calls convert for each row it shows.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.committeewall;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.R;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.utils.ImageLoader;

import java.util.List;

/**
 * Cards of the committee wall: photo, name, sector and post, company.
 */
public class CommitteeWallAdapter extends BaseQuickAdapter<CommitteeInfo, BaseViewHolder> {

    public CommitteeWallAdapter(List<CommitteeInfo> data) {
        // Starts with the given list, which CommitteeWallFragment passes as null until data
        // arrives.
        super(R.layout.adapter_committee_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommitteeInfo item) {
        ImageLoader.radiusLoader(mContext, item.getPhotoUrl(), R.drawable.error_img, 0, helper.getView(R.id.iv_img), 10);
        helper.setText(R.id.tv_name, item.getName());
        // Sector and post share one line joined by a space; a null part is printed as the text
        // "null", e.g. sector "A" with no post gives "A null".
        helper.setText(R.id.tv_post, item.getSector() + " " + item.getPost());
        helper.setText(R.id.tv_company, item.getCompany());
    }
}
