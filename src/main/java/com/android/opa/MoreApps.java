/*
 * Screen listing other apps. onCreate binds the list view and starts a LoadMoreAppsTask given this
 * screen. The three lists are final and start empty, so their contents can only change in place.
 */
package com.android.opa;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.opa.recorder.R;

import java.util.ArrayList;

public class MoreApps extends Activity {
	ListView appList;
	final ArrayList<String> appLinks = new ArrayList<String>();
	final ArrayList<String> appIcons = new ArrayList<String>();
	final ArrayList<String> appTitles = new ArrayList<String>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_apps);
		appList = (ListView) findViewById(R.id.appList);
		new LoadMoreAppsTask(this).execute();
	}
}
