/*
 * Posts the recording id of the confirmed row to the delete-record endpoint. When the server
 * answers with a non-empty body, it removes that row from the static Records lists and rebuilds
 * the list adapter.
 */
package com.android.opa;

import com.opa.recorder.R;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

class DeleteRecordTask extends HttpPostTask {
	final DeleteConfirmListener listener;
	DeleteRecordTask(DeleteConfirmListener listener){
		super();
		this.listener=listener;
	}
	@Override
	protected void handleResult(Void result){
		super.handleResult(result);
		// An empty response counts as failure, so both lists keep the row.
		if (response.equals(""))
			return;
		Records.callRecords.remove(listener.position);
		Records.recordNames.remove(listener.position);
		RecordsAdapter adapter=new RecordsAdapter(listener.adapter.context, Records.recordNames,Records.callRecords);
		Records.recordsList.setAdapter(adapter);
	}

	@Override
	protected void onPostExecute(Void result){
		handleResult(result);
	}
	
	@Override
    protected void onPreExecute(){
		super.onPreExecute();
		url=MyApplication.getContext().getResources().getString(R.string.HTTP_delete_record);
		params=new ArrayList<>(1);
		params.add(new BasicNameValuePair("record",listener.adapter.records.get(listener.position).recordingId));
	}
}
