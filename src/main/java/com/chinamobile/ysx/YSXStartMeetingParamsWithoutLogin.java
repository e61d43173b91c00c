/*
 * Adds a display name, a user id, an int user type and two tokens to the base fields.
 */
package com.chinamobile.ysx;

public class YSXStartMeetingParamsWithoutLogin extends YSXStartMeetingParams {
    public String displayName;
    public String userId;
    public int userType;
    public String zoomAccessToken;
    public String zoomToken;
}
