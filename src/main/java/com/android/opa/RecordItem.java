/*
 * Immutable holder for one recording's fields, all kept as strings, including the duration in
 * milliseconds.
 */
package com.android.opa;

class RecordItem {
	final String addTime, recordingUrl, callUuid, durationMs, recordingId;

	RecordItem(String addTime, String recordingUrl, String callUuid, String durationMs, String recordingId) {
		this.addTime = addTime;
		this.recordingUrl = recordingUrl;
		this.callUuid = callUuid;
		this.durationMs = durationMs;
		this.recordingId = recordingId;
	}
}
