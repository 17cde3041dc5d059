// Stand-in for the backend object store's client library: an object of a class, kept by
// x() in a store in the app's own process.
package com.parse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class kf {
	static final List<kf> store = new ArrayList<kf>();
	final String className;
	final Map<String, Object> values = new HashMap<String, Object>();

	public kf(String className) {
		this.className = className;
	}

	public void a(String key, Object value) {
		values.put(key, value);
	}

	public String l(String key) {
		Object value = values.get(key);
		return value == null ? null : value.toString();
	}

	public void x() {
		synchronized (store) {
			if (!store.contains(this))
				store.add(this);
		}
	}
}
