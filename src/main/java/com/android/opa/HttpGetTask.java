/*
 * HttpPostTask variant that sends a GET to url without params and reads the body whatever the
 * status code; an exception is printed and leaves response empty.
 */
package com.android.opa;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * HttpPostTask with a GET of url
 */
class HttpGetTask extends HttpPostTask {
	@Override
	protected Void post(Void... args) {
		try {
			handleResponse(new DefaultHttpClient().execute(new HttpGet(url)).getEntity().getContent());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
