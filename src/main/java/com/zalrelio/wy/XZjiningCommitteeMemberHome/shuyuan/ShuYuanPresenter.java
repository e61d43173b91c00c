/*
 * Loads the book category list by posting pageParams(loadMore) to the SY_BOOK_LIST_TYPEFOUR
 * endpoint. The response goes to a ListPageCallBack built with this presenter, the loadMore flag
 * and BookTypefourInfo as the item type.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.shuyuan;

import com.zalrelio.wy.XZjiningCommitteeMemberHome.base.BasePresenter;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.net.API;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.net.HttpUtil;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.net.callback.ListPageCallBack;

public class ShuYuanPresenter extends BasePresenter<ShuYuanContract.IShuYuanView> implements ShuYuanContract.IShuYuanPresenter {
    public ShuYuanPresenter(ShuYuanContract.IShuYuanView view) {
        super(view);
    }

    @Override
    public void loadData(boolean loadMore) {
        HttpUtil.post(API.SY_BOOK_LIST_TYPEFOUR, pageParams(loadMore)).execute(new ListPageCallBack<>(this, loadMore, BookTypefourInfo.class));
    }
}
