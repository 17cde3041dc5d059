// Stand-in for the backend object store's client library: a query over the objects that
// kf.x() saved. Every equal-to constraint must match; the first match (or error 101, no
// such object) is answered on the main looper.
package com.parse;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class na {
	private final String className;
	private final Map<String, Object> constraints = new HashMap<String, Object>();

	private na(String className) {
		this.className = className;
	}

	public static na a(String className) {
		return new na(className);
	}

	public void a(String key, Object value) {
		constraints.put(key, value);
	}

	public void a(final bb<kf> callback) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				kf found = null;
				synchronized (kf.store) {
					for (kf object : kf.store) {
						if (object.className.equals(className) && matches(object)) {
							found = object;
							break;
						}
					}
				}
				callback.done(found, found == null ? new ip(101) : null);
			}
		});
	}

	private boolean matches(kf object) {
		for (Map.Entry<String, Object> constraint : constraints.entrySet()) {
			Object value = object.values.get(constraint.getKey());
			if (value == null ? constraint.getValue() != null : !value.equals(constraint.getValue()))
				return false;
		}
		return true;
	}
}
