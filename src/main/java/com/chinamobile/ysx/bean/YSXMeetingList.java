/*
 * Holds a meeting-list reply: a status Code and Message, a Total count, and the meetings as a list
 * of YSXMeetingInfo.Data entries. The getters and setters only read and write these fields and do
 * no checks.
 */
package com.chinamobile.ysx.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 会议列表的应答: {"Code":0,"Message":"..","Total":n,"Data":[会议, ...]}, 每项与 YSXMeetingInfo 的 Data 相同.
 */
public class YSXMeetingList implements Serializable {
	private int Code;
	private String Message;
	private int Total;
	private List<YSXMeetingInfo.Data> Data;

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

	public int getTotal() {
		return Total;
	}

	public void setTotal(int total) {
		Total = total;
	}

	public List<YSXMeetingInfo.Data> getData() {
		return Data;
	}

	public void setData(List<YSXMeetingInfo.Data> data) {
		Data = data;
	}
}
