/*
 * Session data returned by the login request: a token string and a nested UserBean with the user's
 * id, area and phone number. The class only holds these values and checks none of them.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.login;

/**
 * The session after login (SYS_CHANGEAREA): token and the logged-in user.
 */
public class LoginInfo {

    private String token;
    private UserBean user;

    public String getToken() { return token; }

    public void setToken(String token) { this.token = token; }

    public UserBean getUser() { return user; }

    public void setUser(UserBean user) { this.user = user; }

    /**
     * Static, so instances exist without an enclosing LoginInfo.
     */
    public static class UserBean {
        private String id;
        private String areaId;
        private String mobile;

        public String getId() { return id; }

        public void setId(String id) { this.id = id; }

        public String getAreaId() { return areaId; }

        public void setAreaId(String areaId) { this.areaId = areaId; }

        public String getMobile() { return mobile; }

        public void setMobile(String mobile) { this.mobile = mobile; }
    }
}
