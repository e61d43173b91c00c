/*
 * Adds a presenter to BaseActivity: it is created in befView, before the layout is set and views
 * are bound, and detached after onDestroy; initView and initData default to doing nothing.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.base;

import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.login.LoginContract;

public abstract class BaseMvpActivity<T extends BasePresenter>
        extends BaseActivity<BasePresenter<LoginContract.IloginView>> {

    protected T mPresenter;

    @Override
    protected void befView(){
        super.befView();
        mPresenter = createPresenter();
    }
    //这里将MVP也封装进来，当然成员变量mPresenter 的定义也是在这个类中
    //将创建创建Presenter的抽象方法在这个类中声明，在子类中实现
    protected abstract T createPresenter();


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
