/*
 * Carries the fields for creating a webinar: password, topic, agenda, video flags, duration, start
 * times, a token and a list of WebinarParticipants entries. Every accessor only stores or returns
 * its field, so each value stays exactly as it was set, with null for unset strings and lists and
 * 0 or false for unset primitives.
 */
package com.chinamobile.ysx.bean.request;

import java.io.Serializable;
import java.util.List;

/**
 * 创建直播的请求
 */
public class RequestWebinarBean implements Serializable {

	private String Password;
	/**
	 * The setter stores the caller's list itself, so later changes to that list are seen by this
	 * request.
	 */
	private List<WebinarParticipants> WebinarParticipants;
	private String Topic;
	private String Agenda;
	private boolean OpenHostVideo;
	private boolean OpenParticipantsVideo;
	private int Duration;
	/**
	 * Both start-time strings are stored independently; nothing here derives one from the other or
	 * checks their format.
	 */
	private String StartTime;
	private String UTCStartTime;
	private String Token;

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
	 * A non-static inner class with its own Id, Name and UserRole; entries are built with
	 * request.new WebinarParticipants(), and each holds a hidden reference to that request, which
	 * is serialized along with it.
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
