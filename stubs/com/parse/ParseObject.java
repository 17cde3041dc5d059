// Stand-in for the backend object store's client library: an object of a class, kept by
// saveInBackground() in a store in the app's own process.
package com.parse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ParseObject {
	static final List<ParseObject> store = new ArrayList<ParseObject>();
	final String className;
	final Map<String, Object> values = new HashMap<String, Object>();

	public ParseObject(String className) {
		this.className = className;
	}

	public void put(String key, Object value) {
		values.put(key, value);
	}

	public String getString(String key) {
		Object value = values.get(key);
		return value == null ? null : value.toString();
	}

	public void saveInBackground() {
		synchronized (store) {
			if (!store.contains(this))
				store.add(this);
		}
	}
}
