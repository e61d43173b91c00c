/*
 * Calls presenters use to show or hide a progress dialog.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.base;

/**
 * MVPView基类
 */

public interface BaseView{
    void showProBarDialog();    //显示圈圈
    void showProBarDialog(boolean isCanDismiss);    //显示圈圈
    void dismissProBarDialog();
}
