package com.android.opa;

import com.parse.bb;
import com.parse.ip;
import com.parse.kf;

/**
 * Stores one value on the users record that the query found
 */
class UserFieldSaveCallback implements bb<kf> {
	final String key, value;

	UserFieldSaveCallback(String key, String value) {
		this.key = key;
		this.value = value;
	}

	@Override
	public void done(kf user, ip e) {
		if (e == null) {
			user.a(key, (Object) value);
			user.x();
		}
	}
}
