// Stand-in for the Xiaoyu (Nemo) SDK's LoginResponseData: the account a login opened.
package com.ainemo.sdk.otf;

public class LoginResponseData {
    private final String displayName;
    private final String externalId;

    LoginResponseData(String displayName, String externalId) {
        this.displayName = displayName;
        this.externalId = externalId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getExternalId() {
        return externalId;
    }
}
