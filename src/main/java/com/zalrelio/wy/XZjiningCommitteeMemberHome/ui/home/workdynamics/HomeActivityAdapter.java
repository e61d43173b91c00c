/*
 * Fills each banner page with one activity notice: subject, initiating studio, duration in days,
 * type, sign-up deadline, start time, place and organizing department. On each bind, ButterKnife
 * looks up the page's views into fields of the adapter itself, and bindData then sets their text
 * from the item.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.home.workdynamics;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.R;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.notice.list.NoticeListInfo;

public class HomeActivityAdapter extends BaseBannerAdapter<NoticeListInfo> {

    /**
     * These fields point at the views of whichever page is being bound at that moment. They are
     * overwritten on every bindData, so they are only meaningful inside that call.
     */
    @BindView(R.id.tv_activityName)
    TextView tvActivityName;
    @BindView(R.id.tv_organiser)
    TextView tvOrganiser;
    @BindView(R.id.tv_activityTime)
    TextView tvActivityTime;
    @BindView(R.id.tv_activityType)
    TextView tvActivityType;
    @BindView(R.id.tv_deadlineTime)
    TextView tvDeadlineTime;
    @BindView(R.id.tv_startTime)
    TextView tvStartTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_organizer)
    TextView tvOrganizer;

    @Override
    protected void bindData(BaseViewHolder<NoticeListInfo> holder, NoticeListInfo data, int position, int pageSize) {
         // Binding the adapter against this page's itemView must come before any setText, or the
         // fields would still point at the previously bound page.
         ButterKnife.bind(this, holder.itemView);
        tvActivityName.setText(data.getSubject());
        tvOrganizer.setText("发起站点： " + data.getStudioName());
        // A duration of 3 shows as "活动时长： 3天".
        tvActivityTime.setText("活动时长： " + data.getDuration()+"天");
        tvActivityType.setText("活动类型： " + data.getTypeName());
        tvDeadlineTime.setText("报名截止时间： " + data.getApplyDeadline());
        tvStartTime.setText("活动开始时间： " + data.getStartTime());
        tvAddress.setText("活动地点： " + data.getAddress());
        tvOrganiser.setText("组织部门： " + data.getOrganizer());
    }

    @Override
    public int getLayoutId(int viewType) {
        // Every page uses the same layout, whatever the viewType.
        return R.layout.home_activity_adapter_view;
    }
}
