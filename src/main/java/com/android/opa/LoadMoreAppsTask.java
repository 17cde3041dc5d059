/*
 * Fetches a JSON array of apps from a URL held in a string resource. It fills the MoreApps
 * screen's three lists from the array, then installs an adapter over them.
 */
package com.android.opa;

import com.opa.recorder.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class LoadMoreAppsTask extends HttpGetTask {
    final MoreApps activity;
    LoadMoreAppsTask (MoreApps activity)
    {
        this.activity = activity;
    }
    protected void onPreExecute() {
        super.onPreExecute();
        url = MyApplication.getContext().getResources().getString(R.string.HTTP_more_apps);

    }

    @Override
    protected void handleResult(Void result) {
        super.handleResult(result);

        JSONObject jObject;
        JSONArray jArray ;
        try {
            jArray = new JSONArray(response);

            // Items are appended, so the lists keep any earlier entries. A parse error stops at
            // the failing item and keeps whatever was added before it.
            for(int i =0;i<jArray.length();i++)
            {
                jObject = jArray.getJSONObject(i);
                activity.appLinks.add(jObject.getString("name"));
                activity.appIcons.add(jObject.getString("link"));
                activity.appTitles.add(jObject.getString("image"));

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }


        // The adapter is set even after a parse error and shows whatever was added.
        activity.appList.setAdapter(new MoreAppsAdapter(activity, activity.appTitles, activity.appLinks, activity.appIcons));


    }
}
