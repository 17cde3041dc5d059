/*
 * Recordings tab: each creation clears the static callRecords and recordNames lists, sizes the
 * title bar, highlights the records icon, and starts RecordsLoadTask with this activity. Back goes
 * to the home screen.
 */
package com.android.opa;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.opa.recorder.R;

import java.util.ArrayList;

public class Records extends Activity {
	
	  ProgressBar progressBar;
	  TextView emptyView;
	  public static ListView recordsList;
	  /**
	   * Static lists shared beyond this instance, cleared in onCreate so a recreated screen starts
	   * empty.
	   */
	  public static ArrayList<RecordItem> callRecords =  new ArrayList<RecordItem>();
	  public static ArrayList<String> recordNames =  new ArrayList<String>();
	  private RelativeLayout titleBar;
	 
	  
	  
	@Override public void onBackPressed() 
	 {
	      Intent intent = new Intent(Intent.ACTION_MAIN);
	      intent.addCategory(Intent.CATEGORY_HOME);
	      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	      startActivity(intent);
	 }
	  
	  
	  @Override
	  public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.records_fragment);
	        callRecords.clear();
	        recordNames.clear();
	        progressBar = (ProgressBar)findViewById(R.id.progressBar);
	        emptyView =  (TextView)findViewById(R.id.textView68);
	        recordsList = (ListView)findViewById(R.id.listView2);
	        titleBar  = (RelativeLayout)findViewById(R.id.relativeLayout36);
			// Title bar takes a thirteenth of the screen height.
			titleBar.getLayoutParams().height = Globals.screenHeight/13; 
	        TabsCenter.iconView1.setBackgroundResource(R.drawable.phoneinact);
			TabsCenter.iconView2.setBackgroundResource(R.drawable.recordsact);
			TabsCenter.iconView3.setBackgroundResource(R.drawable.creditsinact);
			TabsCenter.iconView4.setBackgroundResource(R.drawable.settingsinact);
			
			/**
			 * Getting recording info task running
			 */
	          
			RecordsLoadTask rlt = new RecordsLoadTask(this);
			// Loading runs as an asynchronous task, so onCreate returns before the lists are
			// filled.
			rlt.execute();
	  }
	  
	  
	  @Override
	  protected void onResume() {
	  	 super.onResume();
	    };

}
