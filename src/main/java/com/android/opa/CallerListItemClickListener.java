/*
 * Handles a tap on a country in the filtered picker list. While ChangeCallerID is hidden, it
 * stores the country as the global dialing country and returns to tab 0; otherwise it stores it as
 * the caller-ID country and opens tab 6. In both cases the contact shown on Phone is cleared.
 */
package com.android.opa;

import android.view.View;
import android.widget.AdapterView;

class CallerListItemClickListener implements AdapterView.OnItemClickListener {
	final CountrySearchWatcher parent;
	CallerListItemClickListener(CountrySearchWatcher parent){
		this.parent=parent;
	}
	@Override
	public void onItemClick(AdapterView<?> av, View view, int pos, long id) {
		if (ChangeCallerID.isVisible == false) {
			
			Globals.pendingNumber="";
			
			parent.picker.hideKeyboard();
			Globals.countryData = parent.picker.matchingCountries.get(pos);
			Globals.countryCode = Globals.countryData[1];

			// Column 4 of the country row holds the base rate, so "0.02" with a multiplier of 1.5
			// gives a ratePerMinute of 0.03.
			Globals.ratePerMinute=Float.parseFloat(Globals.countryData[4])*Globals.rateMultiplier;
			Globals.countryName = Globals.countryData[0];

			TabsCenter.tabHost.setCurrentTab(0);
			TabsCenter.contentLayout.getLayoutParams().height = Globals.screenHeight / 13;

		} else {
			
			parent.picker.hideKeyboard();
			
			ChangeCallerID.countryCode = parent.picker.matchingCountries.get(pos)[1];
			ChangeCallerID.countryName = parent.picker.matchingCountries.get(pos)[0];
			
			TabsCenter.tabHost.setCurrentTab(6);
		}
		Globals.contactName= ""; 
		Globals.bitmap = null;
		Phone.photoView.setImageBitmap(Globals.bitmap);
		Phone.nameView.setText(Globals.contactName);
		
		
}
}
