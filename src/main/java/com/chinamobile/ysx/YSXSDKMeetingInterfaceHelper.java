/*
 * Static helpers that read the live conference state through the shared ConfMgr and Mainboard
 * singletons, and turn conference users into YSXInMeetingUserInfo values. The state checks build
 * on each other: isInMeeting needs the conference app to exist, the conference to be connected and
 * the local user to be out of silent mode. The conversion helpers copy identity fields first, then
 * settle a single role, then fill in the audio, video and webinar details. isValidCall takes a
 * name for its caller from the current stack and asks the SDK context whether that call is
 * allowed.
 */
package com.chinamobile.ysx;

import com.zipow.videobox.confapp.CmmConfContext;
import com.zipow.videobox.confapp.CmmUser;
import com.zipow.videobox.confapp.ConfAppProtos;
import com.zipow.videobox.confapp.ConfMgr;
import com.zipow.videobox.confapp.SDKConfContext;
import com.zipow.videobox.confapp.bo.BOMgr;
import com.zipow.videobox.confapp.qa.ZoomQABuddy;
import com.zipow.videobox.mainboard.Mainboard;

public class YSXSDKMeetingInterfaceHelper {
	YSXSDKMeetingInterfaceHelper() {
	}

	/**
	 * Returns false before any Mainboard exists, so it can be called at any time without a null
	 * check.
	 */
	public static boolean isConfAppCreated() {
		Mainboard mainboard = Mainboard.getMainboard();
		if (mainboard == null)
			return false;
		return mainboard.isSDKConfAppCreated();
	}
	
	public static boolean isInSlientMode() {
		CmmConfContext context = ConfMgr.getInstance().getConfContext();
		if (context == null)
			return false;
		return context.inSilentMode();
	}
	
	/**
	 * Each check runs only if the one before it passed, so ConfMgr is queried only once the
	 * conference app exists.
	 */
	public static boolean isInMeeting() {
		if (!isConfAppCreated())
			return false;
		
		ConfMgr confMgr = ConfMgr.getInstance();
		if (!confMgr.isConfConnected()) {
			return false;
		}
		// A connected user who is still in silent mode is not counted as in the meeting.
		return !isInSlientMode();
	}
	
	public static boolean isWebinar() {
		CmmConfContext context = ConfMgr.getInstance().getConfContext();
		return context != null ? context.isWebinar() : false;
	}
	
	public static boolean isHostOrCoHost() {
		CmmUser myself = ConfMgr.getInstance().getMyself();
		return myself != null && (myself.isHost() || myself.isCoHost());
	}

	/**
	 * A view-only conference that is not a webinar does not count here.
	 */
	public static boolean isWebinarAttendee() {
		return isWebinar() && ConfMgr.getInstance().isViewOnlyMeeting();
	}

	/**
	 * The user must be non-null because it is read at once. Host wins over co-host, and co-host
	 * wins over the webinar split between attendee and panelist. A breakout-room moderator then
	 * replaces whichever role was chosen. Status objects that are null leave the defaults of
	 * userInfo unchanged.
	 */
	public static YSXInMeetingUserInfo CmmUserToInMeetingUserInfo(final CmmUser user) {
		YSXInMeetingUserInfo userInfo = new YSXInMeetingUserInfo();
		userInfo.setUserId(user.getNodeId());
		userInfo.setUserName(user.getScreenName());
		userInfo.setEmail(user.getEmail());
		// The user's silent-mode flag is what gets reported as being in the waiting room.
		userInfo.setInWaitingRoom(user.inSilentMode());
		userInfo.setRaisedHandState(user.getRaiseHandState());
		userInfo.setAvatarPath(user.getSmallPicPath());

		YSXInMeetingUserInfo.InMeetingUserRole userRole;
		if (user.isHost()) {
			userRole = YSXInMeetingUserInfo.InMeetingUserRole.USERROLE_HOST;
		} else if (user.isCoHost()) {
			userRole = YSXInMeetingUserInfo.InMeetingUserRole.USERROLE_COHOST;
		} else if (isWebinar()) {
			if (user.isViewOnlyUser() || user.isViewOnlyUserCanTalk()) {
				userRole = YSXInMeetingUserInfo.InMeetingUserRole.USERROLE_ATTENDEE;
			} else {
				userRole = YSXInMeetingUserInfo.InMeetingUserRole.USERROLE_PANELIST;
			}
		} else {
			userRole = YSXInMeetingUserInfo.InMeetingUserRole.USERROLE_ATTENDEE;
		}

		BOMgr boMgr = ConfMgr.getInstance().getBOMgr();
		if (boMgr != null) {
			if (boMgr.isInBOMeeting() && user.isBOModerator()) {
				userRole = YSXInMeetingUserInfo.InMeetingUserRole.USERROLE_BREAKOUTROOM_MODERATOR;
			}
		}
		userInfo.setInMeetingUserRole(userRole);

		ConfAppProtos.CmmVideoStatus videoStatus = user.getVideoStatusObj();
		if (videoStatus != null) {
			userInfo.getVideoStatus().setSending(videoStatus.getIsSending());
		}

		ConfAppProtos.CmmAudioStatus audioStatus = user.getAudioStatusObj();
		if (audioStatus != null) {
			userInfo.getAudioStatus().setMuted(audioStatus.getIsMuted());
			userInfo.getAudioStatus().setTalking(audioStatus.getIsTalking());
			userInfo.getAudioStatus().setAudioType(audioStatus.getAudiotype());
		}

		// allowTalk is set only for view-only users, so a panelist keeps the default attendee
		// status.
		if (user.isViewOnlyUser() || user.isViewOnlyUserCanTalk()) {
			userInfo.getWebinarAttendeeStatus().setAllowTalk(user.isViewOnlyUserCanTalk());
		}
		return userInfo;
	}

	/**
	 * Maps the raw role number to a role: 2 gives host, 1 gives panelist, 0 gives attendee, and
	 * any other value gives USERROLE_NONE. allowTalk is set for every buddy, whatever the role.
	 */
	public static YSXInMeetingUserInfo ZoomQABuddyToInMeetingUserInfo(final ZoomQABuddy zoomQABuddy) {
		YSXInMeetingUserInfo userInfo = new YSXInMeetingUserInfo();

		userInfo.setUserId(zoomQABuddy.getNodeID());
		userInfo.setUserName(zoomQABuddy.getName());
		userInfo.setEmail(zoomQABuddy.getEmail());
		userInfo.setRaisedHandState(zoomQABuddy.getRaiseHandStatus());

		YSXInMeetingUserInfo.InMeetingUserRole userRole;
		int role = zoomQABuddy.getRole();
		switch (role) {
			case 2 :
				userRole = YSXInMeetingUserInfo.InMeetingUserRole.USERROLE_HOST;
				break;
			case 1:
				userRole = YSXInMeetingUserInfo.InMeetingUserRole.USERROLE_PANELIST;
				break;
			case 0:
				userRole = YSXInMeetingUserInfo.InMeetingUserRole.USERROLE_ATTENDEE;
				break;
			default:
				userRole = YSXInMeetingUserInfo.InMeetingUserRole.USERROLE_NONE;

		}
		userInfo.setInMeetingUserRole(userRole);
		userInfo.getWebinarAttendeeStatus().setAllowTalk(zoomQABuddy.isAttendeeCanTalk());
		return userInfo;
	}

	/**
	 * The depth into the current thread's stack trace that is used as the caller's identity.
	 */
	private static final int stackIndex = 3;
	/**
	 * The key is class name plus "." plus method name of the frame at stackIndex. It is checked by
	 * the SDK context together with the value 500. When there is no conference context, SDK
	 * context or frame, the call is reported as valid. The method is synchronized, so two checks
	 * never overlap.
	 */
	public static synchronized boolean isValidCall() {
		StackTraceElement element = Thread.currentThread().getStackTrace()[stackIndex];
		CmmConfContext context = ConfMgr.getInstance().getConfContext();
		if (element != null && context != null) {
			SDKConfContext sdkConfContext = context.getSDKConfContext();
			if (sdkConfContext != null) {
				String uniqueCallId = element.getClassName() + "." + element.getMethodName();
				return sdkConfContext.isVaildCallForSDK(uniqueCallId, 500);
			}
		}
		return true;
	}
}
