/*
 * Fires three independent POSTs from loadData: the studio's details by id, and page 1 of its
 * notices and of its work dynamics by studioId. Nothing orders them, so their callbacks may reach
 * the view in any order. Each success hands body.getData() straight to its view method, where it
 * may be null or empty since nothing is checked here. Each failure goes to the matching fail
 * method, and every callback returns early when no view is attached.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.home;

import com.lzy.okgo.model.HttpParams;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.base.BasePresenter;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.net.API;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.net.HttpUtil;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.net.callback.BaseResult;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.net.callback.MyCallBack;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.notice.list.NoticeListInfo;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.studio.StudioInfo;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.workdynamics.WorkDynamicsListInfo;

import java.util.List;

/**
 * Loads the studio's details, the first page of its notices and the first page of its work
 * dynamics; the three requests run side by side.
 */
public class HomePresenter extends BasePresenter<HomeContract.IHomeView> implements HomeContract.IHomePresenter {

    public HomePresenter(HomeContract.IHomeView view) {
        super(view);
    }

    @Override
    public void loadData(String studioId) {
        HttpParams params = new HttpParams();
        // The detail request keys the studio as "id", while the two list requests use "studioId".
        params.put("id", studioId);
        HttpUtil.post(API.STUDIO_DETAIL, params).execute(new MyCallBack<BaseResult<StudioInfo>>() {
            @Override
            public void success(BaseResult<StudioInfo> body) {
                if (getView() == null) return;
                getView().onStudioDetai(body.getData());
            }

            @Override
            public void error(String msg) {
                if (getView() == null) return;
                getView().onStudioFail(msg);
            }
        });

        HttpUtil.post(API.NOTICE_LIST, firstPage(studioId)).execute(new MyCallBack<BaseResult<List<NoticeListInfo>>>() {
            @Override
            public void success(BaseResult<List<NoticeListInfo>> body) {
                if (getView() == null) return;
                getView().onNoticeData(body.getData());
            }

            @Override
            public void error(String msg) {
                if (getView() == null) return;
                getView().onNoticeDataFail(msg);
            }
        });

        HttpUtil.post(API.WORK_DYNAMICS_LIST, firstPage(studioId)).execute(new MyCallBack<BaseResult<List<WorkDynamicsListInfo>>>() {
            @Override
            public void success(BaseResult<List<WorkDynamicsListInfo>> body) {
                if (getView() == null) return;
                getView().onloadNewData(body.getData());
            }

            @Override
            public void error(String msg) {
                if (getView() == null) return;
                getView().onloadNewFail(msg);
            }
        });
    }

    /**
     * Builds a fresh parameter set for each list request, so the two calls never share one object.
     * The page size is the inherited pageSize and pageNo is fixed at 1, so only the first page of
     * each list is ever loaded here.
     */
    private HttpParams firstPage(String studioId) {
        HttpParams params = new HttpParams();
        params.put("studioId", studioId);
        params.put("pageSize", pageSize);
        params.put("pageNo", 1);
        return params;
    }
}
