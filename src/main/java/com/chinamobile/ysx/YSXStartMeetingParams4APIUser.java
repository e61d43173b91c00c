/*
 * Adds a display name, a user id and a token to the base fields.
 */
package com.chinamobile.ysx;

public class YSXStartMeetingParams4APIUser extends YSXStartMeetingParams {
    public String displayName;
    public String userId;
    public String zoomToken;
}
