/*
 * Settings tab: shows Globals.recordFlag as a radio button with On or Off text, and its click
 * handlers switch tabs, open confirmation dialogs for deleting all and logging out, open web links
 * and compose a support email. recOnOfButton flips the string flag in Globals and then runs
 * SaveRecordFlagTask with this activity; while busy is true it does nothing.
 */
package com.android.opa;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.opa.recorder.R;

public class Settings extends Activity {
	
	RadioButton recordSwitch;
	TextView statusText;
	ProgressBar progress;
	boolean busy = false;
	RelativeLayout headerLayout;
	
	 public void chcid (View view) {
		  // Collapses the shared content layout to zero height before showing tab 6.
		  TabsCenter.contentLayout.getLayoutParams().height = 0;
		  TabsCenter.tabHost.setCurrentTab(6);
		}
	
	    public void dellAll (View view) {
	    	    // Title and message both use R.string.shure; Ok goes to DeleteAllClickListener,
	    	    // Cancel to CancelDialogListener.
	    	    AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(MyApplication.getContext().getResources().getString(R.string.shure)).setMessage(MyApplication.getContext().getResources().getString(R.string.shure));
		        builder.setPositiveButton("Ok", new DeleteAllClickListener(this));
		        builder.setNegativeButton("Cancel", new CancelDialogListener(this));
		        builder.show();
	    	}
	 
	 
	 public void logOut (View view) {
	    	// Ok goes to LogoutClickListener; the message comes from R.string.logout.
	    	AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(MyApplication.getContext().getResources().getString(R.string.shure)).setMessage(MyApplication.getContext().getResources().getString(R.string.logout));
	        builder.setPositiveButton("Ok", new LogoutClickListener(this));
	        builder.setNegativeButton("Cancel", new CancelClickListener(this));
	        builder.show();
	     }
	 
	  public void moreApps (View view) {
		  
		    TabsCenter.tabHost.setCurrentTab(8);
	  }
	  
	  /**
	   * Toggles the recording flag and runs the task that applies it
	   */
	  public void recOnOfButton(View view) {
		  
		  // Ignores taps while busy is true, so the flag is not flipped again.
		  if (busy) {
			  	 return;
		  }
		      
		 	  // The flag is a string; "true" becomes "false" and any other value, including
		 	  // unexpected ones, becomes "true".
		 	  if (Globals.recordFlag.equals("true")) 
		 		  Globals.recordFlag="false";
		 	  else 
		 		  Globals.recordFlag="true";
		 	  
		      // Globals.recordFlag already holds the new value when the task starts.
		      SaveRecordFlagTask pt = new SaveRecordFlagTask(this);
		      pt.execute();
		     
	  	}
	 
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
	        setContentView(R.layout.settings_fragment);
	        progress  = (ProgressBar)findViewById(R.id.progressBar3);
	        statusText = (TextView)findViewById(R.id.textView3);
	        recordSwitch  = (RadioButton)findViewById(R.id.radioButton);
	        headerLayout = (RelativeLayout) findViewById(R.id.relativeLayout15);
			headerLayout.getLayoutParams().height = Globals.screenHeight/13;
	        TabsCenter.iconView1.setBackgroundResource(R.drawable.phoneinact);
			TabsCenter.iconView2.setBackgroundResource(R.drawable.recordsinact);
			TabsCenter.iconView3.setBackgroundResource(R.drawable.creditsinact);
			TabsCenter.iconView4.setBackgroundResource(R.drawable.settingsact);
			
			// Any value other than "true" shows the switch off.
			if (Globals.recordFlag.equals("true")) { 
				 recordSwitch.setChecked(true);
			     statusText.setText("On");
			}
			else { 
				 recordSwitch.setChecked(false);  
			     statusText.setText("Off");
			}
			
	   }
	  
	  public void openLink(View view) {
          
	       // The URL comes from a string resource and opens in whatever app handles ACTION_VIEW.
	       Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(MyApplication.getContext().getResources().getString(R.string.HTTP_about_opa)));  
           this.startActivity(intent); 
	  
	 }
	  
	    public void rateUs(View view) {
          
	           Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(MyApplication.getContext().getResources().getString(R.string.HTTP_rateUs)));  
               this.startActivity(intent); 
  
	        }
	  
	  public void sendEmail(View view) {
		  Intent i = new Intent(Intent.ACTION_SEND);
          // The message/rfc822 type narrows the chooser to mail apps; the subject carries the
          // user's phone number.
          i.setType("message/rfc822");
          i.putExtra(Intent.EXTRA_EMAIL  , new String[]{MyApplication.getContext().getResources().getString(R.string.email_support_email_of_the_reciever)});
          i.putExtra(Intent.EXTRA_SUBJECT, ""+Globals.userPhone);
          i.putExtra(Intent.EXTRA_TEXT   , "");
     
          try {
              // Without any app able to send, startActivity throws and a short toast is shown
              // instead.
              startActivity(Intent.createChooser(i, "Send mail..."));
          } catch (ActivityNotFoundException ex) {
              Toast.makeText(this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
          }
     
	 }
}
