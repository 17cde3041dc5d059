// Stand-in for the backend object store's client library: a query over the objects that
// ParseObject.saveInBackground() saved. Every equal-to constraint must match; the first
// match (or error OBJECT_NOT_FOUND) is answered on the main looper.
package com.parse;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class ParseQuery {
	private final String className;
	private final Map<String, Object> constraints = new HashMap<String, Object>();

	private ParseQuery(String className) {
		this.className = className;
	}

	public static ParseQuery getQuery(String className) {
		return new ParseQuery(className);
	}

	public void whereEqualTo(String key, Object value) {
		constraints.put(key, value);
	}

	public void getFirstInBackground(final GetCallback<ParseObject> callback) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				ParseObject found = null;
				synchronized (ParseObject.store) {
					for (ParseObject object : ParseObject.store) {
						if (object.className.equals(className) && matches(object)) {
							found = object;
							break;
						}
					}
				}
				callback.done(found, found == null ? new ParseException(ParseException.OBJECT_NOT_FOUND) : null);
			}
		});
	}

	private boolean matches(ParseObject object) {
		for (Map.Entry<String, Object> constraint : constraints.entrySet()) {
			Object value = object.values.get(constraint.getKey());
			if (value == null ? constraint.getValue() != null : !value.equals(constraint.getValue()))
				return false;
		}
		return true;
	}
}
