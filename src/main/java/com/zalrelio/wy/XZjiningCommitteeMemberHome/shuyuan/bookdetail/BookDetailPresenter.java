/*
 * Posts the id to BOOK_DETAIL and hands the parsed details or the error text to the view.
 * MyCallBack parses the answer on the main thread and filters out codes other than 200 before
 * success runs.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.shuyuan.bookdetail;

import com.lzy.okgo.model.HttpParams;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.base.BasePresenter;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.net.API;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.net.HttpUtil;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.net.callback.BaseResult;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.net.callback.MyCallBack;

/**
 * Gets its view through getView(), which each callback checks before use.
 */
public class BookDetailPresenter extends BasePresenter<BookDetailContract.IBookDetailView>
        implements BookDetailContract.IBookDetailPresenter {

    public BookDetailPresenter(BookDetailContract.IBookDetailView view) {
        super(view);
    }

    @Override
    public void loadData(String id) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        // The anonymous subclass lets MyCallBack's no-argument constructor read
        // BaseResult<BookDetailInfo> from the generic superclass.
        HttpUtil.post(API.BOOK_DETAIL, params).execute(new MyCallBack<BaseResult<BookDetailInfo>>() {
            @Override
            public void success(BaseResult<BookDetailInfo> body) {
                // An answer that comes back when getView() returns null is dropped.
                if (getView() == null) {
                    return;
                }
                // Passes the data as it is; a missing payload reaches the view as null.
                getView().onBookDetail(body.getData());
            }

            @Override
            public void error(String msg) {
                if (getView() == null) {
                    return;
                }
                getView().onFail(msg);
            }
        });
    }
}
