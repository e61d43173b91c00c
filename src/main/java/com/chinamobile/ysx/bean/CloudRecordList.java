/*
 * Serializable page of records: a Code, a Message, a Total count and a list of inner Data entries.
 * Each entry describes one meeting's records with identifiers, times as strings, a file count and
 * a total size. Total and the list are set independently, so nothing here keeps Total equal to the
 * list size.
 */
package com.chinamobile.ysx.bean;

import java.io.Serializable;
import java.util.List;

public class CloudRecordList implements Serializable {

	private int Code;
	private String Message;
	private int Total;
	/**
	 * Null until setData runs. setData stores, and getData returns, the same list object, so
	 * changes made through either reference are shared.
	 */
	private List<Data> Data;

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

	public void setTotal(int Total) {
		this.Total = Total;
	}

	public int getTotal() {
		return this.Total;
	}

	public void setData(List<Data> Data) {
		this.Data = Data;
	}

	public List<Data> getData() {
		return this.Data;
	}

	/**
	 * Inner, non-static class: each entry holds a hidden reference to its CloudRecordList. It must
	 * therefore be created through an outer instance, and serializing an entry also writes that
	 * outer object.
	 */
	public class Data implements Serializable {

		private String MeetingId;
		private String UserId;
		private String ZmId;
		private String EnterpriseId;
		private String AccountId;
		/**
		 * MeetingNo is an int here, whereas SipDeviceInfo keeps meeting numbers as a long.
		 */
		private int MeetingNo;
		private String Topic;
		/**
		 * Start, end, expiry and creation times stay as unparsed strings, and no format is checked
		 * in this class.
		 */
		private String StartTime;
		private String EndTime;
		private String ExpiryTime;
		/**
		 * FileCount and TotalSize are plain ints, and no link between them is enforced here.
		 */
		private int FileCount;
		private int TotalSize;
		private String CreateTime;

		public void setMeetingId(String MeetingId) {
			this.MeetingId = MeetingId;
		}

		public String getMeetingId() {
			return this.MeetingId;
		}

		public void setUserId(String UserId) {
			this.UserId = UserId;
		}

		public String getUserId() {
			return this.UserId;
		}

		public void setZmId(String ZmId) {
			this.ZmId = ZmId;
		}

		public String getZmId() {
			return this.ZmId;
		}

		public void setEnterpriseId(String EnterpriseId) {
			this.EnterpriseId = EnterpriseId;
		}

		public String getEnterpriseId() {
			return this.EnterpriseId;
		}

		public void setAccountId(String AccountId) {
			this.AccountId = AccountId;
		}

		public String getAccountId() {
			return this.AccountId;
		}

		public void setMeetingNo(int MeetingNo) {
			this.MeetingNo = MeetingNo;
		}

		public int getMeetingNo() {
			return this.MeetingNo;
		}

		public void setTopic(String Topic) {
			this.Topic = Topic;
		}

		public String getTopic() {
			return this.Topic;
		}

		public void setStartTime(String StartTime) {
			this.StartTime = StartTime;
		}

		public String getStartTime() {
			return this.StartTime;
		}

		public void setEndTime(String EndTime) {
			this.EndTime = EndTime;
		}

		public String getEndTime() {
			return this.EndTime;
		}

		public void setExpiryTime(String ExpiryTime) {
			this.ExpiryTime = ExpiryTime;
		}

		public String getExpiryTime() {
			return this.ExpiryTime;
		}

		public void setFileCount(int FileCount) {
			this.FileCount = FileCount;
		}

		public int getFileCount() {
			return this.FileCount;
		}

		public void setTotalSize(int TotalSize) {
			this.TotalSize = TotalSize;
		}

		public int getTotalSize() {
			return this.TotalSize;
		}

		public void setCreateTime(String CreateTime) {
			this.CreateTime = CreateTime;
		}

		public String getCreateTime() {
			return this.CreateTime;
		}

	}

}
