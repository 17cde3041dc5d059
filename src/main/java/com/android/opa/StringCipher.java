package com.android.opa;

/**
 * The code keeps some of its own addresses hidden from a reader. By the owner's rule
 * nothing here decodes them: decrypt hands its argument back as it is, so a request
 * to such an address fails quietly.
 */
class StringCipher {
	static String decrypt(String text) {
		return text;
	}
}
