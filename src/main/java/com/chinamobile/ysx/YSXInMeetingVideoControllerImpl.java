/*
 * Implements the video interface, which declares no members, so this class holds no state and has
 * no behaviour.
 */
package com.chinamobile.ysx;

public class YSXInMeetingVideoControllerImpl implements YSXInMeetingVideoController {
}
