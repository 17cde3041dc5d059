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
    public void done(ParseObject list, ParseException e) {

        if (e == null) {

            //Storing ids and access tokens read from the parse backend
            Globals.userPhone = list.getString("phone");
            Globals.appId = list.getString("APP_ID");
            Globals.authId = list.getString("auth_id");
            Globals.authToken = list.getString("auth_token");
            Globals.loginToken = list.getString("login");
            Globals.endpointPassword= "<ENDPOINT_PASSWORD>";
            Globals.bonusCredits = Float.parseFloat(list.getString("coins"));

            Globals.callerId = list.getString("CALLERID");
            if (Globals.callerId == null) {
                Globals.callerId = list.getString("phone");
            }
            Globals.recordFlag = list.getString("RECORDS");
            if(list.getString("new_call")!=null)
            {
                Globals.recordEnabled= list.getString("new_call");
            }
            else
            {
                Globals.recordEnabled= "false";
            }
            Globals.lastCallId= list.getString("l_uid");

            phone.updateBalanceDisplay();
            phone.creditView.setText(""+ Globals.callerId);


            if (Globals.recordEnabled.equals("true")) {


                phone.registerUser();

            } else {
                if (Globals.busy) {

                    if (Globals.bitmap != null) {
                        ReloadTask reloadTask = new ReloadTask(this);
                        reloadTask.execute();
                    }
                    ParseObject callLog = new ParseObject("call_logs");
                    // I inform the call log entry of its user, call id and caller id
                    callLog.put("user", Globals.userPhone);
                    callLog.put("call_id", Globals.lastCallId);
                    callLog.put("callerID", Globals.callerId);

                    callLog.put("photo", MyApplication.getContext().getResources().getString(R.string.HTTP_getPhoto) + Globals.userPhone + "/" + Globals.lastCallId + ".jpg");
                    if (Globals.lastError.equals("")) {
                        callLog.put("name", "+" + Globals.pendingNumber);
                    } else {
                        callLog.put("name", ""+Globals.lastError);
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
