package com.android.opa;

import android.content.Intent;
import android.view.View;

import com.parse.bb;
import com.parse.ip;
import com.parse.kf;

class SaveUserCallback implements bb <kf> {

    final DigitsAuthListener digitsListener;
    SaveUserCallback(DigitsAuthListener digitsListener)
    {

        this.digitsListener= digitsListener;

    }

    @Override
    public void done(final kf list, ip e) {

        if (e == null) {



            //If user found we log him in
            Globals.loginToken = list.l("login");
            Globals.endpointPassword= "<ENDPOINT_PASSWORD>";
            digitsListener.loginScreen.authHelper.dropTable();
            digitsListener.loginScreen.authHelper.createTable();
            digitsListener.loginScreen.authHelper.insertCredentials(digitsListener.loginScreen.defaultPhone,Globals.loginToken, Globals.endpointPassword);
            Globals.userPhone=digitsListener.loginScreen.authHelper.loadPhone();
            if(Globals.userPhone!=null&&!Globals.userPhone.equals("")&!Globals.userPhone.equals("null"))
            {

                digitsListener.loginScreen.progressFrame.setVisibility(View.INVISIBLE);
                Intent intent = new Intent(digitsListener.loginScreen, TabsCenter.class);
                digitsListener.loginScreen.startActivity(intent);


            }



        }
        // 101: object not found, so a new account is created
        else if(e.a()==101)
        {

                CreateDirTask testTask = new CreateDirTask(this);
                testTask.execute();

                CreateAccountTask createAccountTask = new CreateAccountTask(this);
                createAccountTask.execute();


        }

    }


}
