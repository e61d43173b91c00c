/*
 * Carries a meeting id, a token and a list of WebinarParticipants entries, each with an id, a name
 * and an integer role; accessors only store and return values, with no checks.
 */
package com.chinamobile.ysx.bean.request;

import java.io.Serializable;
import java.util.List;

/**
 * 直播邀请的请求
 */
public class RequestSendWebniarInvite implements Serializable {

	private String MeetingId;
	/**
	 * Holds the caller's list reference itself, not a copy.
	 */
	private List<WebinarParticipants> WebinarParticipants;
	private String Token;

	public void setWebinarParticipants(List<WebinarParticipants> WebinarParticipants) {
		this.WebinarParticipants = WebinarParticipants;
	}
	public List<WebinarParticipants> getWebinarParticipants() {
		return WebinarParticipants;
	}

	public void setMeetingId(String MeetingId) {
		this.MeetingId = MeetingId;
	}
	public String getMeetingId() {
		return MeetingId;
	}

	public void setToken(String Token) {
		this.Token = Token;
	}
	public String getToken() {
		return Token;
	}

	/**
	 * Non-static inner class, so each entry needs an enclosing request (request.new
	 * WebinarParticipants()), and serializing an entry also serializes that enclosing request.
	 */
	public class WebinarParticipants implements Serializable {

		private String Id;
		private String Name;
		private int UserRole;

		public void setId(String Id) {
			this.Id = Id;
		}
		public String getId() {
			return Id;
		}

		public void setName(String Name) {
			this.Name = Name;
		}
		public String getName() {
			return Name;
		}

		public void setUserRole(int UserRole) {
			this.UserRole = UserRole;
		}
		public int getUserRole() {
			return UserRole;
		}
	}
}
