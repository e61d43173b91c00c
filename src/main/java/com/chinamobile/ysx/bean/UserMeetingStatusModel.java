/*
 * Serializable snapshot of one user's meeting state: meeting type, user ID, email, and whether the
 * user is in a meeting, has audio and video on, and is host.
 */
package com.chinamobile.ysx.bean;

import java.io.Serializable;

/**
* 用户会议状态
*/
public class UserMeetingStatusModel implements Serializable {

	/**
	 * All fields keep their defaults (0, null or false) until set.
	 */
	private int MeetingType;
	/**
	 * UserId is a long here, while the beans in the auther package keep user IDs as strings.
	 */
	private long UserId;
	private String Email;
	private boolean IsInMeeting;
	private boolean IsAudioOn;
	private boolean IsVideoOn;
	private boolean IsHost;

	public void setMeetingType(int meetingType) {
		this.MeetingType = meetingType;
	}

	public int getMeetingType() {
		return this.MeetingType;
	}

	public void setUserId(long userId) {
		this.UserId = userId;
	}

	public long getUserId() {
		return this.UserId;
	}

	public void setEmail(String email) {
		this.Email = email;
	}

	public String getEmail() {
		return this.Email;
	}

	/**
	 * The boolean accessors use getIs and setIs prefixes, so JavaBeans tools name these properties
	 * isInMeeting, isAudioOn and so on, rather than inMeeting.
	 */
	public void setIsInMeeting(boolean isInMeeting) {
		this.IsInMeeting = isInMeeting;
	}

	public boolean getIsInMeeting() {
		return this.IsInMeeting;
	}

	public void setIsAudioOn(boolean isAudioOn) {
		this.IsAudioOn = isAudioOn;
	}

	public boolean getIsAudioOn() {
		return this.IsAudioOn;
	}

	public void setIsVideoOn(boolean isVideoOn) {
		this.IsVideoOn = isVideoOn;
	}

	public boolean getIsVideoOn() {
		return this.IsVideoOn;
	}

	public void setIsHost(boolean isHost) {
		this.IsHost = isHost;
	}

	public boolean getIsHost() {
		return this.IsHost;
	}

}
