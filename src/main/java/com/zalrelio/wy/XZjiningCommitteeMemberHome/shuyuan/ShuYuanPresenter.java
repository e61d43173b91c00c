package com.zalrelio.wy.XZjiningCommitteeMemberHome.shuyuan;

import com.lzy.okgo.model.HttpParams;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.base.BasePresenter;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.net.API;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.net.HttpUtil;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.net.callback.BaseResult;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.net.callback.MyCallBack;

import java.util.List;

public class ShuYuanPresenter extends BasePresenter<ShuYuanContract.IShuYuanView> implements ShuYuanContract.IShuYuanPresenter {
    public ShuYuanPresenter(ShuYuanContract.IShuYuanView view) {
        super(view);
    }

    @Override
    public void loadData(boolean loadMore) {
        // Pages count from 1. A refresh resets the counter to 1 and each load-more adds one, e.g.
        // 1 → 2 → 3. The counter is advanced before the request and stays advanced even if the
        // request fails.
        if (loadMore) {
            pageNum++;
        } else {
            pageNum = 1;
        }
        HttpParams params = new HttpParams();

        params.put("pageSize", pageSize);
        params.put("pageNo", pageNum);
        HttpUtil.post2(API.SY_BOOK_LIST_TYPEFOUR, params).execute(new MyCallBack<BaseResult<List<BookTypefourInfo>>>() {
            @Override
            public void success(BaseResult<List<BookTypefourInfo>> body) {
                List<BookTypefourInfo> data = body.getData();
                // The view may be gone by the time the response arrives. In that case the result
                // is dropped.
                if (getView() == null) {
                    return;
                }
                if (loadMore) {
                    // Null or empty data means no result. For a load-more that ends the list; for
                    // a refresh it shows the empty state.
                    if (data == null || data.isEmpty()) {
                        getView().noMore(body.getMsg());
                    } else {
                        getView().onMoreData(data);
                    }

                } else {
                    if (data == null || data.isEmpty()) {
                        getView().onDataEmpty(body.getMsg());
                    } else {
                        getView().onNewData(data);
                    }
                }


            }

            @Override
            public void error(String msg) {
                if (getView() == null) {
                    return;
                }
                // Errors are routed by the same flag, so only a refresh failure replaces the
                // screen with the retry view.
                if (loadMore) {
                    getView().loadMoreError(msg);
                } else {
                    getView().onNewDataFail(msg);
                }
            }
        });
    }


}
