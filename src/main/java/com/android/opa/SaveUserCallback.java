/*
 * Continues login after the Parse lookup by phone. If a users record exists, its login token and
 * the endpoint password replace the local credential table, and the user goes on to the tab
 * screen. If no record exists, a directory task and an account-creation task are started. Any
 * other lookup error leaves the screen as it is.
 */
package com.android.opa;

import android.content.Intent;
import android.view.View;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

class SaveUserCallback implements GetCallback <ParseObject> {

    final DigitsAuthListener digitsListener;
    SaveUserCallback(DigitsAuthListener digitsListener)
    {

        this.digitsListener= digitsListener;

    }

    @Override
    public void done(final ParseObject user, ParseException e) {

        if (e == null) {



            //If user found we log him in
            Globals.loginToken = user.getString("login");
            Globals.endpointPassword= "<ENDPOINT_PASSWORD>";
            // Dropping and then recreating the table empties it, so only this phone's credentials
            // remain.
            digitsListener.loginScreen.authHelper.dropTable();
            digitsListener.loginScreen.authHelper.createTable();
            digitsListener.loginScreen.authHelper.insertCredentials(digitsListener.loginScreen.defaultPhone,Globals.loginToken, Globals.endpointPassword);
            // The phone is read back from the stored table. The tab screen opens only if that
            // value is non-empty and is not the text null.
            Globals.userPhone=digitsListener.loginScreen.authHelper.loadPhone();
            if(Globals.userPhone!=null&&!Globals.userPhone.equals("")&!Globals.userPhone.equals("null"))
            {

                digitsListener.loginScreen.progressFrame.setVisibility(View.INVISIBLE);
                Intent intent = new Intent(digitsListener.loginScreen, TabsCenter.class);
                digitsListener.loginScreen.startActivity(intent);


            }



        }
        // Object not found, so a new account is created
        else if(e.getCode()==ParseException.OBJECT_NOT_FOUND)
        {

                // Both tasks start together. The account task goes on to the Plivo login.
                CreateDirTask createDirTask = new CreateDirTask(this);
                createDirTask.execute();

                CreateAccountTask createAccountTask = new CreateAccountTask(this);
                createAccountTask.execute();


        }

    }


}
