package com.zalrelio.wy.XZjiningCommitteeMemberHome.base;

import com.lzy.okgo.model.HttpParams;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * MVPPresenter基类
 */
//定义一个Presenter基类，用来管理Presenter与View之间的关系，
//方便在Activity或Fragment中回收Presenter中的View。

/**
 * pageNum 和 pageSize 是专门用来分页用的
 * pageNum 页号
 * pageSize 每页条数
 */
public abstract class BasePresenter<V> {
    /**
     * Weak, so a pending request does not keep a destroyed Activity alive.
     */
    protected Reference<V> viewRefer; //View接口类型的弱引用
    /**
     * Pages start at 1, with 20 items per page.
     */
    protected int pageNum=1;
    protected int pageSize=20 ;
    //定义成 public 将后子类和其他类可以直接调用
    public V mView ;

    //在Presenter的构造方法中传入View接口实例
    public BasePresenter(V view) {
        attachView(view);
        // mView is a strong copy taken once here; detachView clears it with viewRefer.
        mView=getView();
    }

    public void attachView(V view){
        viewRefer = new WeakReference<V>(view);
    }

    //提供了获取 View 的方法
    public V getView() {
        if (viewRefer == null) {
            return null;
        }
        return viewRefer.get();
    }

    /**
     * Moves to the page to ask for and gives the params that ask for it: a load-more the next page,
     * a refresh page one. The counter stays advanced even if the request fails.
     */
    protected HttpParams pageParams(boolean loadMore) {
        pageNum = loadMore ? pageNum + 1 : 1;
        HttpParams params = new HttpParams();
        params.put("pageSize", pageSize);
        params.put("pageNo", pageNum);
        return params;
    }

    //释放View和Presenter之间的关联，方便Activity等在destroy时中断请求任务
    public void detachView(){
        if(viewRefer !=null){
            viewRefer.clear(); //从内存中清除此引用
            viewRefer = null; //把VIew的引用置为空
        }
        mView = null;
    }

}
