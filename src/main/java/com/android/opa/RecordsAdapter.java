/*
 * Builds the rows of the recordings list and runs each row's actions: expand, play, delete, share
 * and rename. Each row starts a Parse lookup for the caller's details and attaches small listener
 * objects that call back into this adapter with their position. All rows share one player field:
 * getView and selectItem stop it and set it to null, and togglePlay creates a new RecordPlayer
 * whenever the field is null.
 */
package com.android.opa;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.opa.recorder.R;
import com.parse.ParseQuery;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class RecordsAdapter extends ArrayAdapter<String> {
	/**
	 * Runs parallel to the names list given to super, so one position indexes both lists.
	 */
	ArrayList<RecordItem> records = new ArrayList<RecordItem>();
	Context context;
	Bitmap defaultIcon;
	View selectedView;
	RelativeLayout selectedLayout;
	/**
	 * The play button of the row expanded most recently; pausing or finishing playback resets its
	 * background.
	 */
	RelativeLayout playingLayout;
	MediaPlayer player;
	/**
	 * Holds the last name typed in the rename dialog; RenameCallback reads it when its lookup
	 * returns.
	 */
	String recordName;

	public RecordsAdapter(Context context, ArrayList<String> names,
			ArrayList<RecordItem> records) {
		super(context, R.layout.records_list_single, names);
		this.context = context;
		this.records = records;
		defaultIcon = RoundedImageView.getRoundedBitmap((BitmapFactory.decodeResource(
				context.getResources(), R.drawable.lic)), 360);
		player = new MediaPlayer();
	}


	   /**
	    * Takes the year, month and day from the first ten characters of addTime and sets them on a
	    * calendar that keeps the current time of day. The day count of the difference is then
	    * negated, so a past date gives a positive number. A count of 1 becomes " Yesterday" and 0
	    * becomes " Today", both with a leading space.
	    */
	   private String daysAgo(int position){
		      Calendar callDateCal=Calendar.getInstance();
		      // Characters 5 and 6 hold the month, and Calendar counts months from zero, hence the
		      // minus one.
		      callDateCal.set(Integer.parseInt(records.get(position).addTime.substring(0, 4)),
		    		  Integer.parseInt(records.get(position).addTime.substring(5,7))-1,
		    		  Integer.parseInt(records.get(position).addTime.substring(8, 10)));
		      Date date=Calendar.getInstance().getTime();
		     Duration duration=Duration.fromMillis(callDateCal.getTimeInMillis()-date.getTime());
		      long ago=-duration.getDays();
		      
		      String days_ago=ago+" days ago";
		      
		      if(ago==1)
		      {days_ago=" Yesterday";}
		      else if(ago==0)
		      {days_ago=" Today";}
			 return days_ago;
	}
	   /**
	    * Builds a string of the non-zero hours, minutes and seconds, with a comma only between two
	    * adjacent non-zero parts. For example, 3725000 ms is 3725 s, giving "1 hours ,2 minutes ,5
	    * seconds". 3605 s gives "1 hours 5 seconds", and zero gives an empty string.
	    */
	   private String durationFormat(String millis){
		   String duration = ""; 
		    // The cast binds before the division, so the float becomes whole milliseconds and is
		    // then divided as an integer.
		    int   time = (int) Float.parseFloat(millis) / 1000;
		    if(time/(60*60)!=0)
		         duration=time/(60*60)+" hours ";
		    duration+=(time/(60*60)!=0&time/60%60!=0)?",":"";
			if(time/60%60!=0)
			duration+=time/60%60+" minutes ";
			duration+=(time/60%60!=0&time%60!=0)?",":"";
			if(time%60!=0)
			duration+=time%60+" seconds";
			 return duration;
	}
/**
 * Stops and frees any player and resets the tapped row's play button to idle. When a different row
 * is tapped, the old row's minimum height becomes the new row's height and its panel collapses to
 * 0. The new row then grows to 1.5 times its height with a panel half as tall: a 100 px row gets a
 * minimum of 150 and a 50 px panel.
 */
final void selectItem(View view,RelativeLayout layout,RelativeLayout playLayout){
	if(player!=null){
	player.stop();
	player.release();
	}
	playingLayout=playLayout;
	if(playingLayout!=null)
	playingLayout.setBackgroundResource(R.drawable.newplay);
	player = null;
	if(selectedView!=view){	
		if(selectedView!=null){
			selectedView.setMinimumHeight(view.getHeight());
			selectedLayout.getLayoutParams().height=0;			
		}
		selectedView=view;
		selectedLayout=layout;			
		selectedView.setMinimumHeight((int)(1.5f*view.getHeight()));				
		selectedLayout.getLayoutParams().height=view.getHeight()/2;	
	}
}



	void confirmDelete(final int position) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
				.setTitle("Are you sure?")
				.setMessage("This action will delete this record and it is irreversible");

		DialogInterface.OnClickListener positiveListener = new DeleteConfirmListener(this,position);

		DialogInterface.OnClickListener negativeListener = new DialogCancelListener(this);

		builder.setPositiveButton("Ok",positiveListener);
		builder.setNegativeButton("Cancel",negativeListener);

		builder.show();
	}
	/**
	 * With a player present, this pauses it if it is playing and resets the button, and otherwise
	 * calls start. Without a player, it builds one, attaches the completion listener, prepares the
	 * URL synchronously and starts it. On an IOException it releases the player and sets it to
	 * null so the next tap starts again.
	 */
	void togglePlay(String url){
		if (player != null) {
			if (player.isPlaying()) {
				player.pause();
				Log.d("dsgsdgsdg", "pause");
				playingLayout.setBackgroundResource(R.drawable.newplay);
			} else {
				player.start();
			}
		} else {
			Log.d("dsgsdgsdg", "play");
			if(player!=null){
			player.stop();
			}
			else{
			player = new RecordPlayer(this);
			}
			player.setOnCompletionListener(new PlaybackCompletionListener(this));

			player.setAudioStreamType(AudioManager.STREAM_MUSIC);
			
			try {
				player.setDataSource(url);
				player.prepare();
				player.start();
			} catch (IOException e) { 
				
				e.printStackTrace();
				player.release();
				player = null;
				playingLayout.setBackgroundResource(R.drawable.newplay);
			}
		}
	}
	
	/**
	 * Setting loggedIn makes the next TabsCenter.onPostResume clear the flag instead of logging
	 * the endpoint in. The recording URL is sent as the body of a message/rfc822 intent, and all
	 * failures are swallowed.
	 */
	final void shareRecord(int position){
		Globals.loggedIn=true;
		try{
			RecordItem item = records.get(position);
			Intent email = new Intent(Intent.ACTION_SEND);
			email.setType("message/rfc822");
			email.putExtra(Intent.EXTRA_TEXT,item.recordingUrl);
			try{
				getContext().startActivity(Intent.createChooser(email,
						"Send mail..."));
				Log.d("sdfsdfsfdsdg", " esssdggs");
			}catch(ActivityNotFoundException ex){
				
			}
		}catch(Exception e){
		}
	}

	/**
	 * Only Ok is set here; RenameConfirmListener gets the builder and adds Cancel to it.
	 */
	public void showRenameDialog(final TextView nameView,final int position) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
				.setTitle("Change name")
				.setMessage("Input new name");
		final EditText input = new EditText(getContext());
		builder.setView(input);
		DialogInterface.OnClickListener dialogListener =
				new RenameConfirmListener(this, input, position, nameView, builder);

		builder.setPositiveButton("Ok",dialogListener);


		builder.show();
	}

	/**
	 * Each call stops and frees the shared player, so redrawing the list ends playback. A new row
	 * is inflated every time, and convertView is not reused. The caller's details are requested by
	 * callUuid, and every button gets a listener bound to this position.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(player!=null){
			player.stop();
			player.release();
			player = null;
		}
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.records_list_single, null);
		TextView daysAgo = (TextView) view.findViewById(R.id.textView53);
		TextView duration = (TextView) view.findViewById(R.id.textView52);
		TextView nameView = (TextView) view.findViewById(R.id.textView29);
		ImageView imageView = (ImageView) view.findViewById(R.id.imageView5);
		
		RelativeLayout playLayout = (RelativeLayout) view.findViewById(R.id.relativeLayout20);
		RelativeLayout deleteLayout = (RelativeLayout) view.findViewById(R.id.relativeLayout39);
		RelativeLayout shareLayout = (RelativeLayout) view.findViewById(R.id.relativeLayout38);
		RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.world);
		RelativeLayout emailLayout = (RelativeLayout) view.findViewById(R.id.relativeLayout24);
		RelativeLayout changeLayout = (RelativeLayout) view.findViewById(R.id.relativeLayout37);

		ParseQuery query = ParseQuery.getQuery("call_logs");
		query.whereEqualTo("call_id", records.get(position).callUuid);
		query.getFirstInBackground(new CallLogLoadCallback(this, imageView,  nameView));

		view.setMinimumHeight(imageView.getHeight());
		daysAgo.setText(""+daysAgo(position));
		duration.setText(durationFormat(records.get(position).durationMs));

		view.setOnClickListener(new ExpandItemClickListener(this,view, layout, playLayout));

		playLayout.setOnClickListener(new PlayClickListener(this, playLayout, position));

		deleteLayout.setOnClickListener(new DeleteClickListener(this,position));

		shareLayout.setOnClickListener(new ShareClickListener(this,position));

		emailLayout.setOnClickListener(new EmailClickListener(this,position));

		changeLayout.setOnClickListener(new RenameClickListener(this,nameView,position));

		return view;
	}

	
}
