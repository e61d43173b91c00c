/*
 * Implements the cloud-record interface, which declares no members, so this class holds no state
 * and has no behaviour.
 */
package com.chinamobile.ysx;

public class YSXInMeetingCloudRecordControllerImpl implements YSXInMeetingCloudRecordController {
}
