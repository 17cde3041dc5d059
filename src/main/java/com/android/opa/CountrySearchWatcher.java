/*
 * Filters the country list as the user types. It keeps each country whose name starts with the
 * search text, ignoring case, and rebuilds the list adapter from the matches after every change.
 */
package com.android.opa;

import android.text.Editable;
import android.text.TextWatcher;

class CountrySearchWatcher implements TextWatcher {

    final PickUpCcode picker;
    CountrySearchWatcher(PickUpCcode picker)
    {
        this.picker= picker;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {


    }

    @Override
    public void afterTextChanged(Editable s) {

        // The matches are rebuilt from scratch each time. An empty key has length 0, so every
        // country matches and the full list returns.
        picker.matchingCountries.clear();
        int length = picker.searchBox.getText().toString().length();
        String searchKey=picker.searchBox.getText().toString();

        for(int i = 0;i<picker.allCountries.size();i++)
        {
            String[] country = picker.allCountries.get(i);

            // Names shorter than the search key throw and are skipped
            try{
                if(country[0].substring(0,length).toLowerCase().equals(searchKey.substring(0,length).toLowerCase()))
                {

                    picker.matchingCountries.add(country);

                }
            }
            catch (Exception exc)
            {

            }


        }
        // A new adapter is installed on each change, using the picker's flag map.
        picker.countryList.setAdapter(new CountryCodeAdapter(picker, picker.matchingCountries, picker.flagIndex));
        picker.countryList.setOnItemClickListener(new CallerListItemClickListener(this));


    }
}
