/*
 * Opens the tab screen from the Plivo login task's activity once a usable user phone is known,
 * hiding the login progress overlay first. As a Runnable, it can be posted to run later.
 */
package com.android.opa;

import android.content.Intent;
import android.view.View;

class TabsLauncher implements Runnable {
    final PlivoLoginTask owner;
    String passwordValue;
    String loginValue;
    public TabsLauncher(PlivoLoginTask owner, String loginValue, String passwordValue) {

        this.owner=owner;
        this.loginValue = loginValue;
        this.passwordValue = passwordValue;

    }

    @Override
    public void run() {
        if(Globals.userPhone!=null&&!Globals.userPhone.equals("")&!Globals.userPhone.equals("null"))
        {

            LogIn.progressFrame.setVisibility(View.INVISIBLE);
            Intent intent = new Intent(owner.activity, TabsCenter.class);
            owner.activity.startActivity(intent);


        }
    }
}
