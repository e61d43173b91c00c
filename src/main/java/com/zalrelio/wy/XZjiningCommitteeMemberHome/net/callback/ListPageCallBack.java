package com.zalrelio.wy.XZjiningCommitteeMemberHome.net.callback;

import com.alibaba.fastjson.TypeReference;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.base.BaseListDataListenner;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.base.BasePresenter;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Hands one page of a paged list (a BaseResult of E rows) to the presenter's view. Rows go to
 * onNewData on a refresh and onMoreData on a load-more; a null or empty page means nothing to show
 * on a refresh (onDataEmpty) and the end of the data on a load-more (noMore). Failures are routed by
 * the same flag, so a failed next page keeps the rows already shown. An answer that arrives after
 * the view has gone is dropped.
 */
public class ListPageCallBack<E> extends MyCallBack<BaseResult<List<E>>> {
    private final BasePresenter<? extends BaseListDataListenner<List<E>>> presenter;
    private final boolean loadMore;

    public ListPageCallBack(BasePresenter<? extends BaseListDataListenner<List<E>>> presenter, boolean loadMore, Class<E> row) {
        super(pageType(row));
        this.presenter = presenter;
        this.loadMore = loadMore;
    }

    private static <E> Type pageType(Class<E> row) {
        return new TypeReference<BaseResult<List<E>>>(row) {
        }.getType();
    }

    @Override
    public void success(BaseResult<List<E>> body) {
        BaseListDataListenner<List<E>> view = presenter.getView();
        if (view == null) return;
        List<E> data = body.getData();
        if (data == null || data.isEmpty()) {
            if (loadMore) view.noMore(body.getMsg());
            else view.onDataEmpty(body.getMsg());
        } else if (loadMore) {
            view.onMoreData(data);
        } else {
            view.onNewData(data);
        }
    }

    @Override
    public void error(String msg) {
        BaseListDataListenner<List<E>> view = presenter.getView();
        if (view == null) return;
        if (loadMore) view.loadMoreError(msg);
        else view.onNewDataFail(msg);
    }
}
