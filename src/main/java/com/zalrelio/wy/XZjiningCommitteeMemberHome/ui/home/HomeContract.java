package com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.home;

import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.notice.list.NoticeListInfo;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.studio.StudioInfo;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.workdynamics.WorkDynamicsListInfo;

import java.util.List;

/**
 * Contract of the studio home pages: the studio's details, its notices and its work dynamics.
 */
public interface HomeContract {

    /**
     * Each of the three requests reports to its own pair of callbacks, only while a view is attached.
     */
    interface IHomeView {
        void onStudioDetai(StudioInfo data);

        void onStudioFail(String msg);

        void onloadNewData(List<WorkDynamicsListInfo> data);

        void onloadNewFail(String msg);

        void onNoticeData(List<NoticeListInfo> noticeListInfos);

        void onNoticeDataFail(String msg);
    }

    interface IHomePresenter {
        void loadData(String studioId);
    }
}
