// Stand-in for the backend object store's client library: an error with its code.
package com.parse;

public class ParseException extends Exception {
	public static final int OBJECT_NOT_FOUND = 101;
	private final int code;

	public ParseException(int code) {
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}
