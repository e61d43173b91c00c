/*
 * Holds a meeting record in two levels: an outer object with an integer Code and a nested Data,
 * and Data carries the meeting's fields plus a list of Participants entries. Every member is a
 * plain field with a setter that stores the given value and a getter that returns it, with no
 * checks and no defaults beyond Java's own: null for references, 0 for int and false for boolean.
 * A participant is reached through getData, then getParticipants, then each element, so a null at
 * any level must be checked first.
 */
package com.chinamobile.ysx.bean;

import java.util.List;

/**
 * 详细的会议信息
 */
public class YSXMeetingInfo {

	/**
	 * Stays null until setData is called; the field shares its name with the nested type, which
	 * Java allows because type names and variable names are looked up separately.
	 */
	private Data Data;
	private int Code;
	public void setData(Data Data) {
		this.Data = Data;
	}
	public Data getData() {
		return Data;
	}

	public void setCode(int Code) {
		this.Code = Code;
	}
	public int getCode() {
		return Code;
	}

	public static class Data {

		private String Id;
		private String HostName;
		private String Topic;
		private String Agenda;
		/**
		 * Numeric fields stay 0 when never set, so a 0 here cannot be told apart from an unset
		 * value.
		 */
		private int MeetingNo;
		/**
		 * Time values are kept as strings exactly as given; nothing here parses them, and
		 * UTCStartTime and StartTime are not kept in step with each other.
		 */
		private String UTCStartTime;
		private String StartTime;
		private String EndTime;
		private boolean OpenHostVideo;
		private int Duration;
		private int Status;
		private int MeetingType;
		private String Password;
		private List<YSXMeetingInfo.Participants> Participants;
		private String OwnerId;

		public void setOwnerId(String OwnerId) {
			this.OwnerId = OwnerId;
		}

		public String getOwnerId() {
			return OwnerId;
		}

		public void setHostName(String HostName) {
			this.HostName = HostName;
		}
		public String getHostName() {
			return HostName;
		}

		public void setId(String Id) {
			this.Id = Id;
		}
		public String getId() {
			return Id;
		}

		public void setTopic(String Topic) {
			this.Topic = Topic;
		}
		public String getTopic() {
			return Topic;
		}

		public String getAgenda() {
			return Agenda;
		}

		public void setAgenda(String agenda) {
			Agenda = agenda;
		}

		public void setMeetingNo(int MeetingNo) {
			this.MeetingNo = MeetingNo;
		}
		public int getMeetingNo() {
			return MeetingNo;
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

		public void setEndTime(String EndTime) {
			this.EndTime = EndTime;
		}
		public String getEndTime() {
			return EndTime;
		}

		public void setOpenHostVideo(boolean OpenHostVideo) {
			this.OpenHostVideo = OpenHostVideo;
		}
		public boolean getOpenHostVideo() {
			return OpenHostVideo;
		}

		public void setDuration(int Duration) {
			this.Duration = Duration;
		}
		public int getDuration() {
			return Duration;
		}

		public void setStatus(int Status) {
			this.Status = Status;
		}
		public int getStatus() {
			return Status;
		}

		public void setMeetingType(int MeetingType) {
			this.MeetingType = MeetingType;
		}
		public int getMeetingType() {
			return MeetingType;
		}

		public void setPassword(String password) {
			Password = password;
		}
		public String getPassword() {
			return Password;
		}

		public void setParticipants(List<YSXMeetingInfo.Participants> Participants) {
			// Stores the caller's list itself rather than a copy, so later changes to that list
			// show through getParticipants.
			this.Participants = Participants;
		}
		public List<YSXMeetingInfo.Participants> getParticipants() {
			return Participants;
		}

	}

	public static class Participants {

		private String Id;
		private String Name;
		private String MobileNo;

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

		public void setMobileNo(String MobileNo) {
			this.MobileNo = MobileNo;
		}
		public String getMobileNo() {
			return MobileNo;
		}

	}
}
