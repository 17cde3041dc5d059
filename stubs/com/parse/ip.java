// Stand-in for the backend object store's client library: an error with its code (101: no such object).
package com.parse;

public class ip extends Exception {
	private final int code;

	public ip(int code) {
		this.code = code;
	}

	public int a() {
		return code;
	}
}
