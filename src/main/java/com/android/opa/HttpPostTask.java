/*
 * Base of the app's network tasks. A subclass sets url and params, usually in onPreExecute.
 * doInBackground runs post off the main thread, and onPostExecute hands over to handleResult,
 * which subclasses override to read response. Subclasses may also replace post itself.
 */
package com.android.opa;

import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Posts params to url off the main thread; the answer is kept in response
 * (empty when the request fails) and handed to handleResult on the main thread
 */
class HttpPostTask extends AsyncTask<Void, Void, Void> {
	String url;
	ArrayList<NameValuePair> params = new ArrayList<>();
	String response = "";

	protected Void post(Void... args) {
		try {
			HttpPost request = new HttpPost(url);
			request.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
			HttpResponse answer = new DefaultHttpClient().execute(request);
			// Integer division keeps the status class: 200 and 204 give 2, 404 gives 4, so only
			// 2xx bodies are read.
			if (answer.getStatusLine().getStatusCode() / 100 == 2)
				handleResponse(answer.getEntity().getContent());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	void handleResponse(InputStream content) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = content.read(buffer)) > 0; )
			bytes.write(buffer, 0, n);
		content.close();
		// Decoding happens after every byte is collected, so a multi-byte UTF-8 character split
		// across two 4096-byte reads still decodes whole.
		response = bytes.toString("UTF-8");
	}

	protected void handleResult(Void result) {
	}

	@Override
	protected Void doInBackground(Void... args) {
		return post(args);
	}

	@Override
	protected void onPostExecute(Void result) {
		handleResult(result);
	}
}
