/*
 * Unchecked exception that signals use of the SDK before it has been initialized, and offers the
 * usual four RuntimeException constructors.
 */
package com.chinamobile.ysx;

public class YSXSDKNotInitializedException extends RuntimeException {
	private static final long serialVersionUID = 1L;
	
	public YSXSDKNotInitializedException() {
	}

	public YSXSDKNotInitializedException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}

	public YSXSDKNotInitializedException(String detailMessage) {
		super(detailMessage);
	}

	public YSXSDKNotInitializedException(Throwable throwable) {
		super(throwable);
	}
}
