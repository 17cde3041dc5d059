/*
 * Handles the Parse lookup of the current user for the phone screen. It copies the record's ids,
 * tokens, credits and caller settings into Globals and refreshes the balance and caller-ID
 * display. If new_call is true it loads the account. Otherwise, when Globals.busy is set, it
 * writes a call_logs entry to Parse, and in either non-true case it hides the tab screen's status
 * views.
 */
package com.android.opa;

import android.view.View;

import com.opa.recorder.R;
import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

class PhoneInfoCallback implements GetCallback<ParseObject> {
    final Phone phone;
    PhoneInfoCallback (Phone phone)
    {
        this.phone= phone;
    }
    @Override
    public void done(ParseObject user, ParseException e) {

        if (e == null) {

            //Storing ids and access tokens read from the parse backend
            Globals.userPhone = user.getString("phone");
            Globals.appId = user.getString("APP_ID");
            Globals.authId = user.getString("auth_id");
            Globals.authToken = user.getString("auth_token");
            Globals.loginToken = user.getString("login");
            Globals.endpointPassword= "<ENDPOINT_PASSWORD>";
            // coins must hold a number, because parseFloat throws on a missing or non-numeric
            // value.
            Globals.bonusCredits = Float.parseFloat(user.getString("coins"));

            Globals.callerId = user.getString("CALLERID");
            // When no caller ID is stored, the user's own phone number is shown instead.
            if (Globals.callerId == null) {
                Globals.callerId = user.getString("phone");
            }
            Globals.recordFlag = user.getString("RECORDS");
            // A missing new_call value counts as false.
            if(user.getString("new_call")!=null)
            {
                Globals.recordEnabled= user.getString("new_call");
            }
            else
            {
                Globals.recordEnabled= "false";
            }
            Globals.lastCallId= user.getString("l_uid");

            phone.updateBalanceDisplay();
            phone.callerIdView.setText(""+ Globals.callerId);


            if (Globals.recordEnabled.equals("true")) {


                phone.loadAccount();

            } else {
                // busy marks a pending call log. The log is written once and the flag is then
                // cleared, so a later lookup does not log the call again.
                if (Globals.busy) {

                    if (Globals.bitmap != null) {
                        UploadPhotoTask uploadPhotoTask = new UploadPhotoTask(this);
                        uploadPhotoTask.execute();
                    }
                    ParseObject callLog = new ParseObject("call_logs");
                    // I inform the call log entry of its user, call id and caller id
                    callLog.put("user", Globals.userPhone);
                    callLog.put("call_id", Globals.lastCallId);
                    callLog.put("callerID", Globals.callerId);

                    // The photo URL is the resource prefix, then the phone, a slash, the call id
                    // and .jpg. For example, phone 123 and call id abc give the prefix followed by
                    // 123/abc.jpg.
                    callLog.put("photo", MyApplication.getContext().getResources().getString(R.string.HTTP_getPhoto) + Globals.userPhone + "/" + Globals.lastCallId + ".jpg");
                    // When no name was saved, the entry is named after the typed number with a
                    // leading plus.
                    if (Globals.lastCallName.equals("")) {
                        callLog.put("name", "+" + Globals.pendingNumber);
                    } else {
                        callLog.put("name", ""+Globals.lastCallName);
                    }

                    callLog.saveInBackground();

                    Globals.busy = false;
                }

                TabsCenter.statusText.setVisibility(View.INVISIBLE);
                TabsCenter.checkNetworkLayout.setVisibility(View.INVISIBLE);
                TabsCenter.hideText.setVisibility(View.INVISIBLE);


            }

        }
        // Object not found
        else if(e.getCode()==ParseException.OBJECT_NOT_FOUND)
        {

        }

    }
}
