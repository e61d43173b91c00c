/*
 * Instant-meeting options; adds nothing to YSXMeetingOptions.
 */
package com.chinamobile.ysx;

public class YSXInstantMeetingOptions extends YSXMeetingOptions {
}
