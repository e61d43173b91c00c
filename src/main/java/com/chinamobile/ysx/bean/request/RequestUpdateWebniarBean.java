/*
 * Carries the fields for changing an existing webinar: an Id that names it, a Token, the meeting
 * fields and a list of WebinarParticipants. It matches RequestWebinarBean field for field plus the
 * Id, but each class declares its own WebinarParticipants inner class, so entries built for one
 * cannot be put in the other's list. Accessors only store and return values, with no checks.
 */
package com.chinamobile.ysx.bean.request;

import java.io.Serializable;
import java.util.List;

/**
 * 修改直播的请求
 */
public class RequestUpdateWebniarBean implements Serializable {

	/**
	 * Unlike the create request, this names the webinar being changed; nothing here checks that it
	 * is set.
	 */
	private String Id;
	private String Password;
	private List<WebinarParticipants> WebinarParticipants;
	private String Topic;
	private String Agenda;
	/**
	 * The primitive booleans and the int default to false and 0, so a request that never sets them
	 * still carries those values instead of leaving them empty.
	 */
	private boolean OpenHostVideo;
	private boolean OpenParticipantsVideo;
	private int Duration;
	private String StartTime;
	private String UTCStartTime;
	private String Token;

	public void setId(String Id) {
		this.Id = Id;
	}
	public String getId() {
		return Id;
	}

	public void setPassword(String Password) {
		this.Password = Password;
	}
	public String getPassword() {
		return Password;
	}

	public void setWebinarParticipants(List<WebinarParticipants> WebinarParticipants) {
		this.WebinarParticipants = WebinarParticipants;
	}
	public List<WebinarParticipants> getWebinarParticipants() {
		return WebinarParticipants;
	}

	public void setTopic(String Topic) {
		this.Topic = Topic;
	}
	public String getTopic() {
		return Topic;
	}

	public void setAgenda(String Agenda) {
		this.Agenda = Agenda;
	}
	public String getAgenda() {
		return Agenda;
	}

	public void setOpenHostVideo(boolean OpenHostVideo) {
		this.OpenHostVideo = OpenHostVideo;
	}
	public boolean getOpenHostVideo() {
		return OpenHostVideo;
	}

	public void setOpenParticipantsVideo(boolean OpenParticipantsVideo) {
		this.OpenParticipantsVideo = OpenParticipantsVideo;
	}
	public boolean getOpenParticipantsVideo() {
		return OpenParticipantsVideo;
	}

	public void setDuration(int Duration) {
		this.Duration = Duration;
	}
	public int getDuration() {
		return Duration;
	}

	public void setStartTime(String StartTime) {
		this.StartTime = StartTime;
	}
	public String getStartTime() {
		return StartTime;
	}

	public void setUTCStartTime(String UTCStartTime) {
		this.UTCStartTime = UTCStartTime;
	}
	public String getUTCStartTime() {
		return UTCStartTime;
	}

	public void setToken(String Token) {
		this.Token = Token;
	}
	public String getToken() {
		return Token;
	}

	/**
	 * Inner and non-static, so each entry is created through an instance of this request and
	 * serializing it also serializes that request.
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
