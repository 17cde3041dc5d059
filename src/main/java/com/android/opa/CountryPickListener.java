/*
 * Handles a tap in the country list. It stores the chosen country either as the dialing country or
 * as the caller-ID country, depending on whether the caller-ID screen is showing. It then clears
 * the selected contact on the phone screen.
 */
package com.android.opa;

import android.view.View;
import android.widget.AdapterView;

class CountryPickListener implements AdapterView.OnItemClickListener {
    final PickUpCcode picker;
    CountryPickListener(PickUpCcode picker)
    {
        this.picker= picker;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // In the dialing case the typed number is reset, and the rate is column 4 of the row times
        // the rate multiplier.
        if(!ChangeCallerID.isVisible)
        {
            Globals.pendingNumber = "";
            picker.hideKeyboard();

            Globals.countryData = picker.allCountries.get(position);
            Globals.countryCode = Globals.countryData[1];
            Globals.ratePerMinute= Float.parseFloat(Globals.countryData[4])* Globals.rateMultiplier;
            Globals.countryName = Globals.countryData[0];

            TabsCenter.tabHost.setCurrentTab(0);
            // Shrinks the content area to one thirteenth of the screen height, so 1920 pixels
            // gives 147.
            TabsCenter.contentLayout.getLayoutParams().height = Globals.screenHeight/13;
        }
        else
        {

            picker.hideKeyboard();
            ChangeCallerID.countryCode = picker.allCountries.get(position)[1];
            ChangeCallerID.countryName = picker.allCountries.get(position)[0];
            TabsCenter.tabHost.setCurrentTab(6);
        }



        Globals.contactName="";
        Globals.bitmap=null;
        Phone.photoView.setImageBitmap(Globals.bitmap);
        Phone.nameView.setText(Globals.contactName);


    }

}
