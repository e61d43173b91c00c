/*
 * Runs the login network calls. login encrypts the password and posts the credentials; on success
 * it stores the returned authorization and refresh token in MyApplication, then calls
 * getChangearea, which stores area, token, user id and mobile before reporting success. The view
 * therefore hears of success only after both requests succeed, while either failing reaches
 * onLginError. nologin asks whether short-code auth is on, sendCode requests a code for an
 * account, and both report errors by toast.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.login;

import android.text.TextUtils;

import com.lzy.okgo.model.HttpParams;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.MyApplication;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.base.BasePresenter;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.net.API;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.net.DrinEncryptUtils;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.net.HttpUtil;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.net.callback.BaseResult;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.net.callback.MyCallBack;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.utils.ToastUtils;

public class LoginPresenter extends BasePresenter<LoginContract.IloginView> implements LoginContract.ILoginPresenter {

    public LoginPresenter(LoginContract.IloginView iloginView) {
        super(iloginView);
    }

    @Override
    public void login(String userName, String pwd,String verifyCode) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("username", userName);
        httpParams.put("verifyCode", verifyCode);
        try {
            // If encryption throws, the stack trace is printed and the request still goes out with
            // no password parameter.
            String password = DrinEncryptUtils.aesEncrypt(pwd,DrinEncryptUtils.key);
            httpParams.put("password", password);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtil.post(API.SYS_LOGIN, httpParams).execute(new MyCallBack<BaseResult>() {
            @Override
            public void success(BaseResult data) {
                // The payload is cast to String and stored before getChangearea is called, which
                // posts no parameters of its own.
                MyApplication.setAuthorization((String) data.getData());
                MyApplication.setToken(data.getRefreshToken());
                getChangearea();
            }

            @Override
            public void error(String msg) {
                // The view may already be detached when the response arrives, so it is checked
                // before use.
                if (getView() != null) {
                    getView().onLginError(msg);
                }
            }
        });
    }


    @Override
    public void nologin() {
        HttpParams params = new HttpParams();
        params.put("codes", "enableShortAuth");
        HttpUtil.post(API.NO_LOGIN, params).execute(new MyCallBack<BaseResult<NoLoginInfo>>() {
            @Override
            public void success(BaseResult<NoLoginInfo> data) {
                NoLoginInfo info = data.getData();
                if (info != null) {
                    // Only the exact string "true" shows the code row; a null payload or any other
                    // value leaves it hidden.
                    if (TextUtils.equals(info.getEnableShortAuth(), "true")) {
                        getView().onShowEnableShortAuth();
                    }
                }
            }

            @Override
            public void error(String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }

    @Override
    public void sendCode(String account) {
        HttpParams params = new HttpParams();
        params.put("account", account);
        HttpUtil.post(API.SHORT_CODE, params).execute(new MyCallBack<BaseResult>() {
            @Override
            public void success(BaseResult data) {
                getView().onSendCodeSuccess(data.getMsg());
            }

            @Override
            public void error(String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }

    private void getChangearea() {
        HttpUtil.post(API.SYS_CHANGEAREA, new HttpParams()).execute(new MyCallBack<BaseResult<LoginInfo>>() {
            @Override
            public void success(BaseResult<LoginInfo> data) {
                // The area, user id and mobile all come from the user object nested in the
                // response.
                MyApplication.setAreaId(data.getData().getUser().getAreaId());
                // This token replaces the refresh token stored in login's success callback.
                MyApplication.setToken(data.getData().getToken());
                MyApplication.setUserId(data.getData().getUser().getId());
                MyApplication.setMobile(data.getData().getUser().getMobile());
                if (getView() != null)
                    getView().onLginSuccess(data.getData());
            }

            @Override
            public void error(String msg) {
                if (getView() != null) {
                    getView().onLginError(msg);
                }
            }
        });
    }

}
