/*
 * Serializable description of a webinar, returned with a Code and a Message. A Data object holds
 * the host, topic, agenda, meeting number, times, video options, duration, status, type and a list
 * of Participants. Each participant has an ID, a name, a mobile number and an email. Data and
 * Participants are both inner classes of the outer type, so a participant is created through a
 * WebinarMeetingInfo instance, not through Data.
 */
package com.chinamobile.ysx.bean;

import java.io.Serializable;
import java.util.List;

public class WebinarMeetingInfo implements Serializable {

	/**
	 * Null until setData runs; getData returns the stored object itself.
	 */
	private Data Data;
	private int Code;
	private String Message;

	public void setData(Data Data) {
		this.Data = Data;
	}

	public Data getData() {
		return this.Data;
	}

	public void setCode(int Code) {
		this.Code = Code;
	}

	public int getCode() {
		return this.Code;
	}

	public void setMessage(String Message) {
		this.Message = Message;
	}

	public String getMessage() {
		return this.Message;
	}

	/**
	 * Non-static inner class: each Data carries a hidden reference to its WebinarMeetingInfo, and
	 * Java serialization writes that object as well.
	 */
	public class Data implements Serializable {

		private String OwnerId;
		private String HostName;
		private String MobileNo;
		private String Id;
		private String Topic;
		private String Agenda;
		private int MeetingNo;
		/**
		 * StartTime and UTCStartTime are separate strings set independently, and nothing here
		 * derives one from the other.
		 */
		private String StartTime;
		private String UTCStartTime;
		private String EndTime;
		/**
		 * The video options default to false until set.
		 */
		private boolean OpenHostVideo;
		private boolean MuteVideoJoin;
		/**
		 * Duration, Status and MeetingType are raw ints, with no unit or code mapping in this
		 * class.
		 */
		private int Duration;
		private int Status;
		private int MeetingType;
		/**
		 * Holds Participants objects declared beside Data rather than inside it. The list is
		 * stored and returned by reference and is null until set.
		 */
		private List<Participants> Participants;

		public void setOwnerId(String OwnerId) {
			this.OwnerId = OwnerId;
		}

		public String getOwnerId() {
			return this.OwnerId;
		}

		public void setHostName(String HostName) {
			this.HostName = HostName;
		}

		public String getHostName() {
			return this.HostName;
		}

		public void setMobileNo(String MobileNo) {
			this.MobileNo = MobileNo;
		}

		public String getMobileNo() {
			return this.MobileNo;
		}

		public void setId(String Id) {
			this.Id = Id;
		}

		public String getId() {
			return this.Id;
		}

		public void setTopic(String Topic) {
			this.Topic = Topic;
		}

		public String getTopic() {
			return this.Topic;
		}

		public void setAgenda(String Agenda) {
			this.Agenda = Agenda;
		}

		public String getAgenda() {
			return this.Agenda;
		}

		public void setMeetingNo(int MeetingNo) {
			this.MeetingNo = MeetingNo;
		}

		public int getMeetingNo() {
			return this.MeetingNo;
		}

		public void setStartTime(String StartTime) {
			this.StartTime = StartTime;
		}

		public String getStartTime() {
			return this.StartTime;
		}

		public void setUTCStartTime(String UTCStartTime) {
			this.UTCStartTime = UTCStartTime;
		}

		public String getUTCStartTime() {
			return this.UTCStartTime;
		}

		public void setEndTime(String EndTime) {
			this.EndTime = EndTime;
		}

		public String getEndTime() {
			return this.EndTime;
		}

		public void setOpenHostVideo(boolean OpenHostVideo) {
			this.OpenHostVideo = OpenHostVideo;
		}

		public boolean getOpenHostVideo() {
			return this.OpenHostVideo;
		}

		public void setMuteVideoJoin(boolean MuteVideoJoin) {
			this.MuteVideoJoin = MuteVideoJoin;
		}

		public boolean getMuteVideoJoin() {
			return this.MuteVideoJoin;
		}

		public void setDuration(int Duration) {
			this.Duration = Duration;
		}

		public int getDuration() {
			return this.Duration;
		}

		public void setStatus(int Status) {
			this.Status = Status;
		}

		public int getStatus() {
			return this.Status;
		}

		public void setMeetingType(int MeetingType) {
			this.MeetingType = MeetingType;
		}

		public int getMeetingType() {
			return this.MeetingType;
		}

		public void setParticipants(List<Participants> Participants) {
			this.Participants = Participants;
		}

		public List<Participants> getParticipants() {
			return this.Participants;
		}

	}

	/**
	 * Each participant keeps its fields as strings, null until set. As an inner class it also
	 * holds a reference to a WebinarMeetingInfo, so serializing a participant writes that object
	 * too.
	 */
	public class Participants implements Serializable {

		private String Id;
		private String Name;
		private String MobileNo;
		private String Email;

		public void setId(String Id) {
			this.Id = Id;
		}

		public String getId() {
			return this.Id;
		}

		public void setName(String Name) {
			this.Name = Name;
		}

		public String getName() {
			return this.Name;
		}

		public void setMobileNo(String MobileNo) {
			this.MobileNo = MobileNo;
		}

		public String getMobileNo() {
			return this.MobileNo;
		}

		public void setEmail(String Email) {
			this.Email = Email;
		}

		public String getEmail() {
			return this.Email;
		}

	}

}
