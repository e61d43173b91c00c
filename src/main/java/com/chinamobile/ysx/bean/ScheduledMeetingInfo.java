/*
 * Bean for the schedule-meeting reply: Code and Message sit at the top level and the meeting
 * details sit in the nested Data. Data stays null unless it is set, so check Code before reading
 * getData().
 */
package com.chinamobile.ysx.bean;

import java.io.Serializable;

/**
 * 预约会议的应答: {"Code":0,"Message":"..","Data":{"Id":..,"MeetingNo":..,...}}.
 */
public class ScheduledMeetingInfo implements Serializable {
	private int Code;
	private String Message;
	/**
	 * The field and the nested class share the name Data. Java reads Data as the class in type
	 * positions and as this field in expressions such as Data = data.
	 */
	private Data Data;

	public int getCode() {
		return Code;
	}

	public void setCode(int code) {
		Code = code;
	}

	public String getMessage() {
		return Message;
	}

	public void setMessage(String message) {
		Message = message;
	}

	public Data getData() {
		return Data;
	}

	public void setData(Data data) {
		Data = data;
	}

	/**
	 * The nested class is Serializable too, because Java serialisation of the outer object also
	 * writes this field.
	 */
	public static class Data implements Serializable {
		private String Id;
		/**
		 * MeetingNo is a long, while Id is a String.
		 */
		private long MeetingNo;
		private String Topic;
		private String Agenda;
		private String Password;
		/**
		 * Both start times are kept as strings, and this class never parses them.
		 */
		private String StartTime;
		private String UTCStartTime;
		/**
		 * Duration is an int whose unit this bean does not define.
		 */
		private int Duration;

		public String getId() {
			return Id;
		}

		public void setId(String id) {
			Id = id;
		}

		public long getMeetingNo() {
			return MeetingNo;
		}

		public void setMeetingNo(long meetingNo) {
			MeetingNo = meetingNo;
		}

		public String getTopic() {
			return Topic;
		}

		public void setTopic(String topic) {
			Topic = topic;
		}

		public String getAgenda() {
			return Agenda;
		}

		public void setAgenda(String agenda) {
			Agenda = agenda;
		}

		public String getPassword() {
			return Password;
		}

		public void setPassword(String password) {
			Password = password;
		}

		public String getStartTime() {
			return StartTime;
		}

		public void setStartTime(String startTime) {
			StartTime = startTime;
		}

		public String getUTCStartTime() {
			return UTCStartTime;
		}

		public void setUTCStartTime(String UTCStartTime) {
			this.UTCStartTime = UTCStartTime;
		}

		public int getDuration() {
			return Duration;
		}

		public void setDuration(int duration) {
			Duration = duration;
		}
	}
}
