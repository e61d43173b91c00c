package com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.splash;

import android.text.TextUtils;

import com.lzy.okgo.model.HttpParams;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.base.BasePresenter;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.net.API;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.net.HttpUtil;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.net.callback.BaseResult;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.net.callback.MyCallBack;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.studio.StudioInfo;

import java.util.List;

public class ChooseStudioPresenter extends BasePresenter<ChooseStudioContract.IChooseStudioView> implements ChooseStudioContract.IChooseStudioPresenter {

    public ChooseStudioPresenter(ChooseStudioContract.IChooseStudioView view) {
        super(view);
    }

    @Override
    public void loadStudioData(final boolean isloadMore, String skeyword) {
        // Load-more advances the page counter before the request; a new load resets it to 1.
        if (isloadMore) {
            //如果是加载更多
            pageNum++;
        } else {
            pageNum = 1;
        }

        HttpParams params = new HttpParams();
        params.put("pageSize", pageSize);
        params.put("pageNo", pageNum);
        // The keyword is only sent when non-empty, so an empty keyword returns the unfiltered
        // list.
        if (!TextUtils.isEmpty(skeyword)) {
            params.put("keyword", skeyword);
        }
        HttpUtil.post2(API.STUDIO_USER_LIST, params).execute(new MyCallBack<BaseResult<List<StudioInfo>>>() {
            @Override
            public void success(BaseResult<List<StudioInfo>> body) {
                List<StudioInfo> data = body.getData();
                // The view may have gone away while the request was running; the result is then
                // dropped.
                if (getView() == null) {
                    return;
                }
                if (isloadMore) {//如果是分页加载
                    // A null or empty page during load-more means the end of the data. On a first
                    // load it means there is nothing to show.
                    if (data == null || data.isEmpty()) {
                        getView().noMore(body.getMsg());
                    } else {
                        // 回传数据
                        getView().onMoreData(data);
                    }
                } else {
                    if (data == null || data.isEmpty()) {
                        getView().onDataEmpty(body.getMsg());
                    } else {
                        // 回传数据
                        getView().onNewData(data);
                    }
                }
            }

            @Override
            public void error(String msg) {
                if (getView() == null) {
                    return;
                }
                // Failures are routed by request kind so a failed next page keeps the rows already
                // shown.
                if (isloadMore) {
                    getView().loadMoreError(msg);
                } else {
                    getView().onNewDataFail(msg);
                }
            }
        });
    }

}
