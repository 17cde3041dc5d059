/*
 * Fetches the subscriber's recordings from the recordings endpoint and adds each JSON object to
 * the static lists Records.recordNames and Records.callRecords. It then shows them through a new
 * RecordsAdapter. The progress bar is hidden both on success and when parsing fails, and the empty
 * view appears when no names exist.
 */
package com.android.opa;

import android.view.View;

import com.opa.recorder.R;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

class RecordsLoadTask extends HttpPostTask {
	final Records records;
	
	RecordsLoadTask(Records records){
		super();
		this.records=records;
	}
	
	@Override
	protected void handleResult(Void result){
		super.handleResult(result);
		try{
			JSONObject json=new JSONObject(response);			
			JSONObject responseObject=json.getJSONObject("response");
			JSONArray objects=responseObject.getJSONArray("objects");
			
			// Both lists grow in the same loop, so index i points to the same recording in each.
			// The lists are appended to and not cleared, so earlier entries stay.
			for(int i=0;i<objects.length();i++){
				JSONObject object=objects.getJSONObject(i);

				Records.recordNames.add(object.getString("recording_id"));
				Records.callRecords.add(new RecordItem(object.getString("add_time"),object.getString("recording_url"),object.getString("call_uuid"),
						object.getString("recording_duration_ms"),object.getString("recording_id")));
			}

			RecordsAdapter adapter=new RecordsAdapter(records,Records.recordNames, Records.callRecords);
			Records.recordsList.setAdapter(adapter);
			records.progressBar.setVisibility(View.INVISIBLE);
			if(Records.recordNames.size()==0){
				
				records.emptyView.setVisibility(View.VISIBLE);
			}
			
		}
		catch(Exception e){
			records.progressBar.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	protected void onPostExecute(Void result){
		handleResult(result);
	}
	
	@Override
    protected void onPreExecute(){
		super.onPreExecute();
		url=MyApplication.getContext().getResources().getString(R.string.HTTP_recordings);
		params=new ArrayList<>(1);
		params.add(new BasicNameValuePair("sub_id",Globals.authId));
	}	
}
