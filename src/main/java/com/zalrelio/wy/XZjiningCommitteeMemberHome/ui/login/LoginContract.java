/*
 * Splits login into view callbacks (success, error, show code field, code sent) and presenter
 * calls (flag query, login, send code).
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.login;

public interface LoginContract {

    public interface IloginView {

        public void onLginSuccess(LoginInfo loginInfo);

        public void onLginError(String error);

        public void onShowEnableShortAuth();

        public void onSendCodeSuccess(String msg);
    }
    public interface ILoginPresenter {
       public void nologin();
        public void login(String name,String pws,String codes);
        public void sendCode(String account);
    }

}
