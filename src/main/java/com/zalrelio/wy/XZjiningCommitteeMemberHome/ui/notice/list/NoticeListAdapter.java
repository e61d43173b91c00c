/*
 * Binds each notice row: the subject on its own, then studio name, type, sign-up deadline, start
 * time and place, each after a fixed Chinese label and shown as received.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.notice.list;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.R;

import java.util.List;

/**
 * Rows of the notice list: subject, studio, type, dates and place.
 */
public class NoticeListAdapter extends BaseQuickAdapter<NoticeListInfo, BaseViewHolder> {

    public NoticeListAdapter(List<NoticeListInfo> data) {
        super(R.layout.adapter_notice_list_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeListInfo item) {
        helper.setText(R.id.tv_activityName, item.getSubject());
        // The 发起站点 line is filled from studioName, not from the organizer field of NoticeListInfo.
        // A null value prints as "null" after the label.
        helper.setText(R.id.tv_organizer, "发起站点： " + item.getStudioName());
        helper.setText(R.id.tv_activityType, "活动类型： " + item.getTypeName());
        helper.setText(R.id.tv_deadlineTime, "报名截止时间： " + item.getApplyDeadline());
        helper.setText(R.id.tv_startTime, "活动开始时间： " + item.getStartTime());
        helper.setText(R.id.tv_address, "活动地点： " + item.getAddress());
    }
}
