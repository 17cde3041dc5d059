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
			
			AppState.pendingNumber="";
			
			parent.picker.hideKeyboard();
			AppState.countryData = parent.picker.allCountries.get(pos);
			AppState.countryCode = AppState.countryData[1];

			AppState.ratePerMinute=Float.parseFloat(AppState.countryData[4])*AppState.rateMultiplier;
			AppState.countryName = AppState.countryData[0];

			TabsCenter.tabHost.setCurrentTab(0);
			TabsCenter.layout.getLayoutParams().height = AppState.screenHeight / 13;

		} else {
			
			parent.picker.hideKeyboard();
			
			ChangeCallerID.countryCode = parent.picker.allCountries.get(pos)[1];
			ChangeCallerID.countryName = parent.picker.allCountries.get(pos)[0];
			
			TabsCenter.tabHost.setCurrentTab(6);
		}
		AppState.dialedNumber= ""; 
		AppState.bitmap = null;
		Phone.tempImage.setImageBitmap(AppState.bitmap);
		Phone.tempPerson.setText(AppState.dialedNumber);
		
		
}
}
