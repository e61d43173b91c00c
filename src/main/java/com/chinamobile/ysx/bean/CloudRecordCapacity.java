/*
 * Serializable result holding an integer Code and a Data object with a total size, a used size and
 * an over-limit flag.
 */
package com.chinamobile.ysx.bean;

import java.io.Serializable;

public class CloudRecordCapacity implements Serializable {

	private int Code;
	/**
	 * The field and the nested class share the name Data, and Java tells them apart by context.
	 */
	private Data Data;

	public void setCode(int Code) {
		this.Code = Code;
	}

	public int getCode() {
		return this.Code;
	}

	public void setData(Data Data) {
		this.Data = Data;
	}

	public Data getData() {
		return this.Data;
	}

	/**
	 * Data is an inner, non-static class, so each instance is bound to a CloudRecordCapacity and
	 * created through one. Serializing a Data also writes that enclosing object.
	 */
	public class Data implements Serializable {

		/**
		 * TotalSize is a long while UsedSize is an int, so UsedSize cannot hold values above
		 * Integer.MAX_VALUE.
		 */
		private long TotalSize;
		private int UsedSize;
		private boolean OverLimit;

		public void setTotalSize(long TotalSize) {
			this.TotalSize = TotalSize;
		}

		public long getTotalSize() {
			return this.TotalSize;
		}

		public void setUsedSize(int UsedSize) {
			this.UsedSize = UsedSize;
		}

		public int getUsedSize() {
			return this.UsedSize;
		}

		public void setOverLimit(boolean OverLimit) {
			this.OverLimit = OverLimit;
		}

		public boolean getOverLimit() {
			return this.OverLimit;
		}

	}

}
