package com.zalrelio.wy.XZjiningCommitteeMemberHome.shuyuan;

import com.lzy.okgo.model.HttpParams;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.base.BaseListDataListenner;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.base.BasePresenter;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.net.HttpUtil;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.net.callback.BaseResult;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.net.callback.MyCallBack;

import java.util.List;

/**
 * Pages through a list of books: BOOK_LIST by firstTypeId, or BOOK_SEARCH by keyword.
 */
public class BookListPresenter extends BasePresenter<BaseListDataListenner<List<BookListInfo>>> {
    private final String mUrl;
    private final String mKey;

    public BookListPresenter(BaseListDataListenner<List<BookListInfo>> view, String url, String key) {
        super(view);
        this.mUrl = url;
        this.mKey = key;
    }

    public void loadData(String value, final boolean loadMore) {
        if (loadMore) {
            pageNum++;
        } else {
            pageNum = 1;
        }
        HttpParams params = new HttpParams();
        params.put(mKey, value);
        params.put("pageSize", pageSize);
        params.put("pageNo", pageNum);
        HttpUtil.post(mUrl, params).execute(new MyCallBack<BaseResult<List<BookListInfo>>>() {
            @Override
            public void success(BaseResult<List<BookListInfo>> body) {
                List<BookListInfo> data = body.getData();
                if (getView() == null) {
                    return;
                }
                if (data == null || data.isEmpty()) {
                    if (loadMore) {
                        getView().noMore(body.getMsg());
                    } else {
                        getView().onDataEmpty(body.getMsg());
                    }
                } else if (loadMore) {
                    getView().onMoreData(data);
                } else {
                    getView().onNewData(data);
                }
            }

            @Override
            public void error(String msg) {
                if (getView() == null) {
                    return;
                }
                if (loadMore) {
                    getView().loadMoreError(msg);
                } else {
                    getView().onNewDataFail(msg);
                }
            }
        });
    }
}
