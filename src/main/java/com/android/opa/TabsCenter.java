/*
 * Hosts the app's screens as ten tabs, and creates the calling endpoint and logs it in with stored
 * credentials. onCreate finds the status views, shows a notice when offline, stores the screen
 * size in Globals and creates the endpoint. It then adds the tabs in a fixed order, and other
 * classes switch screens by that index. Views and the TabHost are held in static fields for those
 * classes.
 */
package com.android.opa;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;
import android.widget.TextView;

import com.opa.recorder.R;

public class TabsCenter  extends TabActivity  {
	/**
	 * Created together with the instance, so it exists when onCreate passes it to the endpoint
	 * factory.
	 */
	com.plivo.endpoint.EventListener endpointListener=new PlivoEndpointListener(this);
	public static RelativeLayout checkNetworkLayout;
	public static ImageView iconView1, iconView2, iconView3, iconView4;
	public static int activeTab = 0;
	public static TextView hideText, statusText,status;
	public static RelativeLayout contentLayout;
	public static TabHost tabHost;
	/**
	 * Any active network counts; null network info means offline.
	 */
	private boolean isNetworkAvailable() {
	    ConnectivityManager connectivityManager 
	          = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
	    return activeNetworkInfo != null;
	}
	/**
	 * A static variant with no network check. loadPhone must run first because it copies the
	 * stored token and password into Globals before login reads them.
	 */
	public static void logInEndPointOnNetWorkResume(View view){
		LogIn.dbHelper.loadPhone();
		Globals.endpoint.login(Globals.loginToken, Globals.endpointPassword);
		Globals.plivoCall = new com.plivo.endpoint.Outgoing(Globals.endpoint);
	}
	/**
	 * Opens the Payment tab at index 2.
	 */
	public void cred(View view){tabHost.setCurrentTab(2);}
	
	/**
	 * The same as the static variant, but it logs in only when a network is present.
	 */
	public void logInEndPoint(View view){
		if(isNetworkAvailable()){
			LogIn.dbHelper.loadPhone();
			Globals.endpoint.login(Globals.loginToken, Globals.endpointPassword);
			Globals.plivoCall = new com.plivo.endpoint.Outgoing(Globals.endpoint);
		}
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android rejects window features requested after
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.tabs_center_activity);
		hideText = (TextView) findViewById(R.id.textView72);
		statusText=(TextView)findViewById(R.id.textView2);
		status=(TextView)findViewById(R.id.textView71);
		hideText.setVisibility(View.INVISIBLE);
		checkNetworkLayout=(RelativeLayout)findViewById(R.id.checknetwork);
		// When offline, tints the banner and shows the status text.
		if(!isNetworkAvailable()){
			 checkNetworkLayout.setBackgroundColor(MyApplication.getContext().getResources().getColor(R.color.last_call_holder_bg_color));
			statusText.setVisibility(View.VISIBLE);
		}
		else{
			statusText.setVisibility(View.INVISIBLE);
		}
		Globals.callTimer=(Chronometer) findViewById(R.id.chronometer);
		Globals.callTimer.setOnChronometerTickListener(new ChronometerTickListener(this));
		WindowManager wm=getWindowManager();
		Display disp=wm.getDefaultDisplay();
		// CallerListItemClickListener later sizes the tab content from screenHeight.
		Globals.screenWidth=disp.getWidth();
		Globals.screenHeight=disp.getHeight();
		contentLayout = (RelativeLayout) findViewById(R.id.relativeLayout2);
		iconView1 = (ImageView) findViewById(R.id.imageView1);
		iconView2 = (ImageView) findViewById(R.id.imageView2);
		iconView3 = (ImageView) findViewById(R.id.imageView3);
		iconView4 = (ImageView) findViewById(R.id.imageView4);
		// Created here so the endpoint exists before any resume path calls login on it.
		Globals.endpoint = com.plivo.endpoint.Endpoint.newInstance(true,endpointListener);
		
		tabHost = getTabHost();
		// All specs share an empty tag, so tabs are addressed by the order in which they are added
		// below.
		TabSpec phon = tabHost.newTabSpec("");
		phon.setIndicator("", getResources().getDrawable(R.drawable.plivo_icon));
		phon.setContent(new Intent(this, Phone.class));
		
		TabSpec rec = tabHost.newTabSpec("");
		rec.setIndicator("", getResources().getDrawable(R.drawable.plivo_icon));
		rec.setContent(new Intent(this, Records.class));
		
		TabSpec pay = tabHost.newTabSpec("");
		pay.setIndicator("", getResources().getDrawable(R.drawable.plivo_icon));
		pay.setContent(new Intent(this, Payment.class));
		
		TabSpec set = tabHost.newTabSpec("");
		set.setIndicator("", getResources().getDrawable(R.drawable.plivo_icon));
		set.setContent(new Intent(this, Settings.class));
		
		TabSpec calling = tabHost.newTabSpec("");
		calling.setIndicator("", getResources().getDrawable(R.drawable.plivo_icon));
		calling.setContent(new Intent(this, Calling.class));
		
		TabSpec digits = tabHost.newTabSpec("");
		digits.setIndicator("", getResources().getDrawable(R.drawable.plivo_icon));
		digits.setContent(new Intent(this, Digits.class));
		
		TabSpec callerid = tabHost.newTabSpec("");
		callerid.setIndicator("", getResources().getDrawable(R.drawable.plivo_icon));
		callerid.setContent(new Intent(this, ChangeCallerID.class));
		
		TabSpec ccode = tabHost.newTabSpec("");
		ccode.setIndicator("", getResources().getDrawable(R.drawable.plivo_icon));
		ccode.setContent(new Intent(this, PickUpCcode.class));
		
		TabSpec more = tabHost.newTabSpec("");
		more.setIndicator("", getResources().getDrawable(R.drawable.plivo_icon));
		more.setContent(new Intent(this, MoreApps.class));
		
		TabSpec credits = tabHost.newTabSpec("");
		credits.setIndicator("", getResources().getDrawable(R.drawable.plivo_icon));
		credits.setContent(new Intent(this, ByCredits.class));
		
		tabHost.addTab(phon);// 0
		tabHost.addTab(rec);// 1
		tabHost.addTab(pay);// 2
		tabHost.addTab(set);// 3
		tabHost.addTab(calling);// 4
		tabHost.addTab(digits);// 5
		tabHost.addTab(callerid);// 6
		tabHost.addTab(ccode);// 7
		tabHost.addTab(more);// 8
		tabHost.addTab(credits);// 9
       
		// Queued to run on the UI thread after onCreate returns.
		tabHost.post(new LayoutSizeRunnable(this));
	
	}
    @Override 
    protected void onPause() {
    	super.onPause();
    }
	

	  /**
	   * loggedIn works as a one-time skip. shareRecord sets it, so the next resume only clears the
	   * flag; any other resume logs in again when a network is present.
	   */
	  @Override
	    protected void onPostResume() {
	    	super.onPostResume();
	   	    if (Globals.loggedIn){
				 Globals.loggedIn=false;
			 }else{
				 logInEndPoint(null);
				 
			 }	
		}
	  @Override
	    protected void onResume() {
		  super.onResume();
	    	
	    }
	

	/**
	 * Switches to tab 0, Phone.
	 */
	public void phone(View view) {
		tabHost.setCurrentTab(0);
	}

	
	
	/**
	 * Switches to tab 1, Records.
	 */
	public void rec(View view) {
		tabHost.setCurrentTab(1);
	}

	/**
	 * Switches to tab 3, Settings.
	 */
	public void sett(View view) {
		tabHost.setCurrentTab(3);
	}
}
