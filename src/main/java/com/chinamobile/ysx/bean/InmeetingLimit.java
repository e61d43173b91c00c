/*
 * Pairs an integer Code with a boolean Data flag, which is read through isData. The fields are
 * package-private, so code in the same package can set them directly.
 */
package com.chinamobile.ysx.bean;

public class InmeetingLimit {
	int Code;
	boolean Data;

	public void setCode(int code) {
		Code = code;
	}

	public void setData(boolean data) {
		Data = data;
	}

	public int getCode() {
		return Code;
	}

	public boolean isData() {
		return Data;
	}
	
}
