/*
 * Wraps a millisecond count; getDays divides by a day's milliseconds and truncates, so 90,000,000
 * ms gives 1.
 */
package com.android.opa;

class Duration {
	private final long millis;

	private Duration(long millis) {
		this.millis = millis;
	}

	static Duration fromMillis(long millis) {
		return new Duration(millis);
	}

	long getDays() {
		return millis / (24L * 60 * 60 * 1000);
	}
}
