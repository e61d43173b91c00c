/*
 * Serializable response with a Code, a Message and a list of inner Data entries, each describing
 * one recorded file. An entry holds identifiers, a name, a type, a size, a record status code,
 * start and end times and a path. Accessors store and return values as given, without copying or
 * checks.
 */
package com.chinamobile.ysx.bean;

import java.io.Serializable;
import java.util.List;

public class MeetingCloudRecordFileList implements Serializable {

	private int Code;
	private String Message;
	/**
	 * Null until setData runs; the list passed in is kept as is and returned by getData.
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

	public void setData(List<Data> Data) {
		this.Data = Data;
	}

	public List<Data> getData() {
		return this.Data;
	}

	/**
	 * Non-static inner class, so every file entry is tied to a MeetingCloudRecordFileList instance
	 * and is serialized along with it.
	 */
	public class Data implements Serializable {

		private String FileId;
		private String MeetingId;
		private String FileName;
		private String FileType;
		/**
		 * FileSize and RecordStatus are ints. RecordStatus is kept as a raw number, and this class
		 * maps it to no states.
		 */
		private int FileSize;
		private int RecordStatus;
		/**
		 * Record times and Path are strings and are not parsed here.
		 */
		private String RecordStartTime;
		private String RecordEndTime;
		private String Path;

		public void setFileId(String FileId) {
			this.FileId = FileId;
		}

		public String getFileId() {
			return this.FileId;
		}

		public void setMeetingId(String MeetingId) {
			this.MeetingId = MeetingId;
		}

		public String getMeetingId() {
			return this.MeetingId;
		}

		public void setFileName(String FileName) {
			this.FileName = FileName;
		}

		public String getFileName() {
			return this.FileName;
		}

		public void setFileType(String FileType) {
			this.FileType = FileType;
		}

		public String getFileType() {
			return this.FileType;
		}

		public void setFileSize(int FileSize) {
			this.FileSize = FileSize;
		}

		public int getFileSize() {
			return this.FileSize;
		}

		public void setRecordStatus(int RecordStatus) {
			this.RecordStatus = RecordStatus;
		}

		public int getRecordStatus() {
			return this.RecordStatus;
		}

		public void setRecordStartTime(String RecordStartTime) {
			this.RecordStartTime = RecordStartTime;
		}

		public String getRecordStartTime() {
			return this.RecordStartTime;
		}

		public void setRecordEndTime(String RecordEndTime) {
			this.RecordEndTime = RecordEndTime;
		}

		public String getRecordEndTime() {
			return this.RecordEndTime;
		}

		public void setPath(String Path) {
			this.Path = Path;
		}

		public String getPath() {
			return this.Path;
		}

	}

}
