/*
 * Callback for paged lists: refresh and load-more results, plus failure, end-of-data and empty
 * signals.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.base;

/**
 * 基类的回调，包含上下拉、加载更多
 */
public interface BaseListDataListenner<T> {
    void onNewData(T result);    //下拉刷新
    void onMoreData(T result);   //加载更多
    void onNewDataFail(String result);
    void loadMoreError(String result);
    void noMore(String result);
    void onDataEmpty(String result);
}
