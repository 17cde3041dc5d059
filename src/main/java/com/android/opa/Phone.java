/*
 * The dialer screen: it shows the chosen country code, the per-minute rate and the balance, all
 * read from Globals, takes a number typed in or picked from contacts, and places an outgoing call
 * through Globals.endpoint. calculateRate copies the typed text into Globals.pendingNumber, and
 * callNow checks and dials whatever was last stored there, so the rate and the number checked stay
 * in step only after calculateRate has run. Picking a contact fills pendingNumber and contactName,
 * loads the contact photo into Globals.bitmap and then recalculates the rate. Each onResume turns
 * recording on and starts a background account lookup whose result goes to PhoneInfoCallback.
 */
package com.android.opa;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.opa.recorder.R;
import com.parse.ParseQuery;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.impl.client.DefaultHttpClient;

public class Phone extends Activity {
	RelativeLayout topLayout,bottomLayout;
	public static TextView nameView;
	public static ImageView photoView;
	TextView rateView,countryCodeView,balanceView,callerIdView;
	
    /**
     * Set by callNow to country code plus number, with no leading '+', just before the call is
     * placed; static, so it outlives this instance.
     */
    public static String dialedNumber = "";
    
    private EditText numberInput;
    
    static DialerPad helper= null;
    
    /**
     * Sends rate data to the rate TextView
     */
    private void showRate() {
    	// Rounds to two decimals in the default locale, e.g. 0.127 becomes "0.13", shown as
    	// country name, "(+" plus countryData[1] plus ")", then the rate.
    	String rateNr = String.format("%.2f",Globals.ratePerMinute);
    	rateView.setText(Globals.countryName+"(+"+Globals.countryData[1]+") "+rateNr+" $ per minute");
    } 
	
    /**
     * Updates balance information
     */
    final void updateBalanceDisplay() {
    	// Shows the untrimmed float first, so this text stays if the trimming below throws.
    	balanceView.setText(Globals.bonusCredits+" $");
    	try {
	    	   int intpart = (int)Globals.bonusCredits;
	    	   // The fraction is printed as a float string, e.g. 3.14159 gives intpart 3 and about
	    	   // "0.14159".
	    	   String dotpart = ""+(Globals.bonusCredits-intpart);
	    	   // Keeps the dot and two digits, ".14", giving "3.14 $"; a fraction with fewer
	    	   // digits, e.g. "0.5" for 12.5, throws here and the catch leaves "12.5 $".
	    	   dotpart = dotpart.substring(1,4);
	    	   balanceView.setText(intpart+dotpart+" $");
    	} catch (Exception e){}
    }
    
    
    
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager 
              = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Returns true whenever the system reports any active network; callNow uses this to decide
        // whether to show the no-network layout.
        return activeNetworkInfo != null;
   }
    
    /**
     * Tries to get contact's profile photo using number
     * @param phoneNumber number to look the contact up by
     * @return contact's profile photo bitmap or null
     */
    public Bitmap getContactPhoto(String phoneNumber) {
    	 Bitmap photo = null;
    	 // PhoneLookup matches the given number against stored contact numbers; only the first
    	 // matching contact's _ID is used below.
    	 Uri contactUri 
    	         = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
    	                 Uri.encode(phoneNumber));
    	 ContentResolver contResolver = getContentResolver();
    	 Cursor contCur  
	         = contResolver.query
	             (contactUri,  new String[] {ContactsContract.Contacts._ID}, null, null, null);

		 // No matching contact leaves photo null.
		 if(contCur.moveToFirst()) {
			 long contId 
			     = contCur.getLong(contCur.getColumnIndex(ContactsContract.Contacts._ID));
			 Uri photoUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contId);
			 if (photoUri != null) {
			     // The stream is null when the contact has no photo, which again leaves photo
			     // null.
			     InputStream input = ContactsContract.Contacts.openContactPhotoInputStream(contResolver, photoUri);
				 if (input != null) {
					photo = BitmapFactory.decodeStream(input);
					// A failed close is ignored because the bitmap has already been decoded.
					try { input.close(); } catch (IOException e) {}
				 }
			 }
		 }
		 contCur.close();
        return photo;
    }
    
    public void loadAccount() {
    	    /**
    	     * Runs the backend "users" request for this phone if record enabled
    	     */
    	
    		if (Globals.recordEnabled.equals("true")) {
    			// Finds the "users" record whose phone equals Globals.userPhone;
    			// getFirstInBackground runs off the UI thread and hands the first match, or an
    			// error, to PhoneInfoCallback.
    			ParseQuery userQuery = ParseQuery.getQuery("users"); 
    			userQuery.whereEqualTo("phone", Globals.userPhone);
    			userQuery.getFirstInBackground(new PhoneInfoCallback(this)); 
    		}
   }
    
    /**
     * Uploads new profile photo to server
     * @param hpt receives the server response stream
     */
    public void uploadProfilePhoto(HttpPostTask hpt) {
    	
    	    /**
    	     * Compress the global bitmap to JPEG
    	     */
    	
    	    ByteArrayOutputStream bos = new ByteArrayOutputStream();
    		// Globals.bitmap must be set before this is called; quality 100 is the least lossy
    		// JPEG setting.
    		Globals.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
    		byte[] data = bos.toByteArray();
    		HttpClient httpclient = new DefaultHttpClient();
    		MultipartEntityBuilder mpEntity = MultipartEntityBuilder.create();
    		// The image goes in form field "uiimage" under a file name built from
    		// Globals.lastCallId, and "path" carries the user's phone number.
    		mpEntity.addBinaryBody("uiimage", data, ContentType.DEFAULT_BINARY, Globals.lastCallId+".jpg");
    		mpEntity.addTextBody("path", Globals.userPhone);
    		mpEntity.addTextBody("submit", "true");
    		HttpPost httppost = new HttpPost(MyApplication.getContext().getResources().getString(R.string.HTTP_upload_photo));
    		HttpResponse r = null;
    		try {
    			 httppost.setEntity(mpEntity.build());
    			 // execute blocks until the server answers, so this method has to run off the UI
    			 // thread, as Android requires for network calls.
    			 r = httpclient.execute(httppost);
    			 HttpEntity rEntity = r.getEntity();
    			 hpt.handleResponse(rEntity.getContent());
    		}	
    		catch (ClientProtocolException e) {
    			    // On either failure the error is only printed and handleResponse is not
    			    // called, so the caller receives no response.
    			    e.printStackTrace();
    		}
    		catch (IOException e) {
    			    e.printStackTrace();
    		}
    }
	
	/**
	 * Looks up the per-minute rate for the entered number by matching its prefixes
	 * against the rate table rows of the selected country
	 */
	public void calculateRate() {
		// Reads the typed number into Globals.pendingNumber, which callNow later checks and dials.
		Globals.pendingNumber = numberInput.getText().toString();
		// E.g. countryCode "44" and pending "7700900" give "447700900".
		String fullNumber = Globals.countryCode+Globals.pendingNumber;
		
	  	ArrayList <String[]> searchList = new ArrayList <String[]>(); 
        // init search list
 	     for(int i=0;i<DialerPad.rateTable.size();i++) {
    		  String [] row = DialerPad.rateTable.get(i);
    		  if (Globals.countryName.equals(row[0]) && row[3].length()>0) {
    			  searchList.add(row);
    		  }
    	 } 
	      // Tries prefixes of growing length, from empty up to the whole number, and each match
	      // overwrites the rate, so the longest matching prefix wins: with rows "44" at 0.02 and
	      // "447" at 0.10, "447700" matches at lengths 2 and 3 and ends at 0.10 times
	      // rateMultiplier. If nothing matches, ratePerMinute keeps its previous value.
	      for(int i=0;i<=fullNumber.length();i++) {
	    	  for(int j=0;j<searchList.size();j++) {
	    		  String []row = searchList.get(j);
	    		  if (fullNumber.substring(0,i).equals(row[3])
	             		&  Globals.countryName.equals(row[0])) {  
	             		// Throws NumberFormatException if row[4] is not a number.
	             		Globals.ratePerMinute = Float.parseFloat(row[4]) * Globals.rateMultiplier;
	             		showRate();
	             		// Leaves only the inner loop, so at most one row is applied per prefix
	             		// length.
	             		break;
	              }
	          }
	      }
      
	}
	
	/**
	 * Places a call to the entered number
	 */
	public void callNow (View v) {
		// Without a network the shared no-network layout is shown and nothing is dialed.
		if (!isNetworkAvailable()) {
			TabsCenter.checkNetworkLayout.setVisibility(View.VISIBLE);
			return;
		}
		
		if (Globals.pendingNumber.equals("")) {
	   	     Toast toast1 = Toast.makeText(getApplicationContext(), MyApplication.getContext().getResources().getString(R.string.can_not_be_empty), Toast.LENGTH_LONG);
			 toast1.show();
			 return;  
		}
		
		// The balance must cover at least one minute at the current rate.
		if (Globals.bonusCredits < Globals.ratePerMinute) 	{
			Toast toast1 = Toast.makeText(getApplicationContext(), MyApplication.getContext().getResources().getString(R.string.not_enouth_maney), Toast.LENGTH_LONG);
			toast1.show();
	     	 return;
		}
	    
		// Without a picked contact the call is labelled by the dialed number with a '+', e.g.
		// "+447700900".
		if (Globals.contactName.equals(""))
				Globals.lastCallName = "+"+Globals.countryCode+Globals.pendingNumber;
		
		// Each call gets a fresh outgoing call object, stored globally so other screens can reach
		// it.
		Globals.plivoCall = Globals.endpoint.createOutgoingCall();
		
		    dialedNumber = Globals.countryCode+Globals.pendingNumber;
		    // Resets the call timer to now, so it counts from zero when dialing starts.
		    if (Globals.callTimer != null)
		    	Globals.callTimer.setBase(SystemClock.elapsedRealtime());
		    Globals.plivoCall.call(dialedNumber);
		 
	}
	
	
	/**
	 * Changes active tab to caller id
	 */
	public void chcid (View view) {
		  // Collapses the shared content layout to zero height before switching to tab 6.
		  TabsCenter.contentLayout.getLayoutParams().height = 0;
		  TabsCenter.tabHost.setCurrentTab(6);
		}
	
	public void cred (View view) {
		  TabsCenter.tabHost.setCurrentTab(2);
		}
	
	/**
	  * Loads contacts to get pending number info
	  */
	 
	public void getContacts(View view) {
		// The login flag is set before leaving for the contact picker.
		Globals.loggedIn = true;
		final Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
	    // Asks for a single phone entry; the result arrives in onActivityResult, which does not
	    // check request code 1.
	    intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
	    startActivityForResult(intent, 1);
	    
	}
	
    @Override
    protected void onActivityResult(final int reqCode, final int resultCode, final Intent data) {
       
        // data might be null if user did NOT select a contact
        // (but pressed BACK for example)
        if (data == null) {
            return;
        }
        final Uri uri = data.getData();
        /**
         * Retrieve phone number from contacts list using getContentResolver
         */
        Cursor cursor = null; 
        try {
            if (uri != null) {
                final ContentResolver resolver = getContentResolver();
                // Projection order fixes the indexes used below: 0 is the number, 1 the type, 2
                // the display name.
                cursor = resolver.query(uri, new String[]{ ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.Contacts.DISPLAY_NAME}, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                	Globals.contactName = cursor.getString(2);
                	nameView.setText(Globals.contactName);
                    Globals.pendingNumber = cursor.getString(0);
                    if (Globals.pendingNumber != null) {
                    	// Strips plus signs and spaces, e.g. "+44 7700 900" becomes "447700900".
                    	Globals.pendingNumber = Globals.pendingNumber.replace("+","");
                    	Globals.pendingNumber = Globals.pendingNumber.replace(" ","");
                     }
                    numberInput.setText(Globals.pendingNumber);
                    // Puts the cursor at the end of the inserted number.
                    numberInput.setSelection(numberInput.length());
                }
            }
        } finally {
            if (cursor != null) {
            	   // A non-zero count means moveToFirst succeeded, so column 0 is the raw,
            	   // unstripped number, used for the photo lookup.
            	   if (cursor.getCount() > 0) {
            		   String contactNumber = cursor.getString(0);
            		   // Overwrites the shared bitmap that onCreate shows and uploadProfilePhoto
            		   // sends.
            		   Globals.bitmap = contactNumber != null ? getContactPhoto(contactNumber) : null;
            	   }
            	   // Rounds the photo with 360 when one was found; otherwise null clears the image
            	   // view.
            	   if (Globals.bitmap != null) 
            		   photoView.setImageBitmap(RoundedImageView.getRoundedBitmap(Globals.bitmap,360));
            	   else 
            		   photoView.setImageBitmap(Globals.bitmap);
            	   cursor.close();
            	   // Runs after the input was filled, so the rate matches the picked number.
            	   calculateRate();
            }
        }
    }
    
    @Override public void onBackPressed() 
	 {
	      // Back goes to the home screen instead of finishing this activity.
	      Intent intent = new Intent(Intent.ACTION_MAIN);
	      intent.addCategory(Intent.CATEGORY_HOME);
	      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	      startActivity(intent);
	 }
    
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_call);
		// Marks the caller ID screen as hidden while this screen is created.
		ChangeCallerID.isVisible = false; 
	    
		photoView = (ImageView)findViewById(R.id.imageView11);
		rateView = (TextView)findViewById(R.id.textView26);
		countryCodeView = (TextView)findViewById(R.id.textView27);
		nameView = (TextView) findViewById(R.id.textView70);
		balanceView = (TextView)findViewById(R.id.textView23);
		callerIdView = (TextView)findViewById(R.id.textView24);
			
		topLayout = (RelativeLayout) findViewById(R.id.relativeLayout3);
		bottomLayout = (RelativeLayout) findViewById(R.id.relativeLayout4);
		// Both bars take a thirteenth of the screen height, e.g. 1920 gives 147 pixels.
		topLayout.getLayoutParams().height = Globals.screenHeight/13;
		bottomLayout.getLayoutParams().height = Globals.screenHeight/13;
		
		numberInput = (EditText) findViewById(R.id.editText);
		numberInput.setOnTouchListener(new HideKeyboardTouchListener(this));
		
		// Highlights the phone tab icon and dims the other three.
		TabsCenter.iconView1.setBackgroundResource(R.drawable.phoneact);
		TabsCenter.iconView2.setBackgroundResource(R.drawable.recordsinact);
		TabsCenter.iconView3.setBackgroundResource(R.drawable.creditsinact);
		TabsCenter.iconView4.setBackgroundResource(R.drawable.settingsinact);
		
		// Restores number, code, balance, rate, caller ID, name and photo from Globals, so the
		// screen shows the last state after being recreated.
		numberInput.setText(Globals.pendingNumber);
		countryCodeView.setText("+"+Globals.countryCode);
		balanceView.setText(Globals.bonusCredits+" $");
		updateBalanceDisplay();
		showRate();
		callerIdView.setText(""+Globals.callerId);
		nameView.setText(Globals.contactName);
		if (Globals.bitmap != null) 
     	   photoView.setImageBitmap(RoundedImageView.getRoundedBitmap(Globals.bitmap,360));
     	else 
     	   photoView.setImageBitmap(Globals.bitmap);
		
		new DialerPad(this);
	}
   
    @Override
	protected void onResume() 
	{
		super.onResume();
		// Recording is switched on at every resume, so loadAccount always runs its query.
		Globals.recordEnabled = "true";
		loadAccount(); 
	}
    
public void pickUpCode (View view) {
      TabsCenter.tabHost.setCurrentTab(7);
    }
	
}
