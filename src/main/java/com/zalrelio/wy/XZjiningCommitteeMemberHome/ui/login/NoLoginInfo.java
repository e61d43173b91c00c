/*
 * Holds the server's enableShortAuth flag as a string; the presenter compares it with "true".
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.login;

public class NoLoginInfo {
    private String enableShortAuth;

    public String getEnableShortAuth() {
        return enableShortAuth;
    }

    public void setEnableShortAuth(String enableShortAuth) {
        this.enableShortAuth = enableShortAuth;
    }
}
