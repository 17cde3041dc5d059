package com.android.opa;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

/**
 * Stores one value on the users record that the query found
 */
class UserFieldSaveCallback implements GetCallback<ParseObject> {
	final String key, value;

	UserFieldSaveCallback(String key, String value) {
		this.key = key;
		this.value = value;
	}

	@Override
	public void done(ParseObject user, ParseException e) {
		if (e == null) {
			user.put(key, value);
			user.saveInBackground();
		}
	}
}
