package com.android.opa;

import android.view.View;

import com.opa.recorder.R;
import com.parse.bb;
import com.parse.ip;
import com.parse.kf;

class PhoneInfoCallback implements bb<kf> {
    final Phone phone;
    PhoneInfoCallback (Phone phone)
    {
        this.phone= phone;
    }
    @Override
    public void done(kf list, ip e) {

        if (e == null) {

            //Storing ids and access tokens read from the parse backend
            Globals.userPhone = list.l("phone");
            Globals.appId = list.l("APP_ID");
            Globals.authId = list.l("auth_id");
            Globals.authToken = list.l("auth_token");
            Globals.loginToken = list.l("login");
            Globals.endpointPassword= "<ENDPOINT_PASSWORD>";
            Globals.bonusCredits = Float.parseFloat(list.l("coins"));

            Globals.callerId = list.l("CALLERID");
            if (Globals.callerId == null) {
                Globals.callerId = list.l("phone");
            }
            Globals.recordFlag = list.l("RECORDS");
            if(list.l("new_call")!=null)
            {
                Globals.recordEnabled= list.l("new_call");
            }
            else
            {
                Globals.recordEnabled= "false";
            }
            Globals.lastCallId= list.l("l_uid");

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
                    kf callLog = new kf("call_logs");
                    // I inform the call log entry of its user, call id and caller id
                    callLog.a("user", (Object) Globals.userPhone);
                    callLog.a("call_id", (Object) Globals.lastCallId);
                    callLog.a("callerID", (Object) Globals.callerId);

                    callLog.a("photo", (Object) (MyApplication.getContext().getResources().getString(R.string.HTTP_getPhoto) + Globals.userPhone + "/" + Globals.lastCallId + ".jpg"));
                    if (Globals.lastError.equals("")) {
                        callLog.a("name", (Object) ("+" + Globals.pendingNumber));
                    } else {
                        callLog.a("name", (Object) (""+Globals.lastError));
                    }

                    callLog.x();

                    Globals.busy = false;
                }

                TabsCenter.statusText.setVisibility(View.INVISIBLE);
                TabsCenter.checkNetworkLayout.setVisibility(View.INVISIBLE);
                TabsCenter.hideText.setVisibility(View.INVISIBLE);


            }

        }
        // 101: object not found
        else if(e.a()==101)
        {

        }

    }
}
