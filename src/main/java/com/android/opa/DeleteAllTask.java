/*
 * Posts the account's sub_id to the delete-all address from the string resources. Back on the main
 * thread, it empties the static record lists in Records and, if the list view exists, gives it a
 * new adapter over those now empty lists.
 */
package com.android.opa;

import com.opa.recorder.R;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

/**
 * Deletes every recording of the account and empties the records list
 */
class DeleteAllTask extends HttpPostTask {
	final Settings settings;

	DeleteAllTask(Settings settings) {
		this.settings = settings;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		url = MyApplication.getContext().getResources().getString(R.string.HTTP_delete_all);
		params = new ArrayList<>(1);
		params.add(new BasicNameValuePair("sub_id", Globals.authId));
	}

	@Override
	protected void handleResult(Void result) {
		super.handleResult(result);
		// response stays empty when the post threw, got a non-2xx status or had an empty body, so
		// the local lists are left untouched.
		if (response.equals(""))
			return;
		Records.callRecords.clear();
		Records.recordNames.clear();
		if (Records.recordsList != null)
			Records.recordsList.setAdapter(new RecordsAdapter(settings, Records.recordNames, Records.callRecords));
	}
}
