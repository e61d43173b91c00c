/*
 * Loads pages of studios for the selection list by posting to STUDIO_USER_LIST, with page
 * parameters built by BasePresenter's pageParams.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.splash;

import android.text.TextUtils;

import com.lzy.okgo.model.HttpParams;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.base.BasePresenter;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.net.API;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.net.HttpUtil;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.net.callback.ListPageCallBack;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.studio.StudioInfo;

public class ChooseStudioPresenter extends BasePresenter<ChooseStudioContract.IChooseStudioView> implements ChooseStudioContract.IChooseStudioPresenter {

    public ChooseStudioPresenter(ChooseStudioContract.IChooseStudioView view) {
        super(view);
    }

    @Override
    public void loadStudioData(final boolean isloadMore, String skeyword) {
        // isloadMore chooses between the first page and the next page through pageParams.
        HttpParams params = pageParams(isloadMore);
        // TextUtils.isEmpty is true for both null and "", so neither adds a keyword and the
        // request is unfiltered.
        if (!TextUtils.isEmpty(skeyword)) {
            params.put("keyword", skeyword);
        }
        // ListPageCallBack receives this presenter, the page mode and StudioInfo as the item type
        // to parse.
        HttpUtil.post(API.STUDIO_USER_LIST, params).execute(new ListPageCallBack<>(this, isloadMore, StudioInfo.class));
    }

}
