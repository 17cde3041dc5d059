/*
 * A country-code picker: it reads a CSV raw resource, keeps the first row of each run of identical
 * country names, and lists those rows with flag icons. Flags are matched by position: the n-th
 * distinct country gets flagResIds[n-1], so the array order must follow the country order in the
 * CSV, and more distinct countries than array entries throws during onCreate. Search text goes to
 * CountrySearchWatcher and list taps to CountryPickListener, both given this activity. Back
 * returns to tab 0.
 */
package com.android.opa;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.opa.recorder.R;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PickUpCcode extends Activity {
	
	   /**
	    * One row per distinct country, in CSV order; this list backs the adapter.
	    */
	   final ArrayList <String[]>allCountries= new ArrayList <String []> ();
	   final ArrayList <String[]>matchingCountries= new ArrayList <String []> ();
	   /**
	    * Country name to flag drawable id, filled alongside allCountries.
	    */
	   final HashMap<String,Integer> flagIndex = new HashMap<String,Integer>();
	   
	   ListView countryList;
	   InputStream rawData;
	   CsvReader countryCodeParser;
	   List<String[]> countryRows;
	   EditText searchBox;
	   private RelativeLayout headerLayout;
	   
	   
	   /**
	    * Position n belongs to the n-th distinct country of the CSV; the same drawable appears at
	    * several positions, so those countries share one icon.
	    */
	   private int[] flagResIds = {R.drawable.aru,R.drawable.afg,R.drawable.ang,R.drawable.angui,R.drawable.alb,R.drawable.andora,R.drawable.nedant,R.drawable.uae,R.drawable.argen,R.drawable.arm,
			   R.drawable.amsam,R.drawable.antar,R.drawable.antb,R.drawable.australia,R.drawable.austria,R.drawable.azer,R.drawable.bur,R.drawable.belg,R.drawable.ben,R.drawable.burk,
			   R.drawable.ban,R.drawable.bul,R.drawable.bah,R.drawable.baham,R.drawable.bosn,R.drawable.wn,R.drawable.bel,R.drawable.belize,R.drawable.ber,R.drawable.bol,
			   R.drawable.braz,R.drawable.barb,R.drawable.brun,R.drawable.bhu,R.drawable.bots,R.drawable.car,R.drawable.can,R.drawable.swit,R.drawable.chl,R.drawable.chn,
			   R.drawable.cdv,R.drawable.cam,R.drawable.wn,R.drawable.wn,R.drawable.cook,R.drawable.col,R.drawable.com,R.drawable.cape,R.drawable.cost,R.drawable.cub,
			   R.drawable.cay,R.drawable.cy,R.drawable.cz,R.drawable.ger,R.drawable.dj,R.drawable.dom,R.drawable.den,R.drawable.domr,R.drawable.alg,R.drawable.ecu,
			   R.drawable.eg,R.drawable.erit,R.drawable.sp,R.drawable.est,R.drawable.eth,R.drawable.fin,R.drawable.wn,R.drawable.wn,R.drawable.wn,R.drawable.wn,
			   R.drawable.mic,R.drawable.gab,R.drawable.uk,R.drawable.georg,R.drawable.gu,R.drawable.ghan,R.drawable.gib,R.drawable.gv,R.drawable.gua,R.drawable.gam,
			   R.drawable.guib,R.drawable.egv,R.drawable.gree,R.drawable.gren,R.drawable.green,R.drawable.guat,R.drawable.wn,R.drawable.guan,R.drawable.guy,R.drawable.hon,
			   R.drawable.hond,R.drawable.cro,R.drawable.hai,R.drawable.hung,R.drawable.indon,R.drawable.iom,R.drawable.ind,R.drawable.ire,R.drawable.ir,R.drawable.iraq,
			   R.drawable.ice,R.drawable.isr,R.drawable.ital,R.drawable.jam,R.drawable.jer,R.drawable.jor,R.drawable.jap,R.drawable.kaz,R.drawable.ken,R.drawable.kyr,
			   R.drawable.camb,R.drawable.kiri,R.drawable.wn,R.drawable.sk,R.drawable.ku,R.drawable.laos,R.drawable.leb,R.drawable.lib,R.drawable.liby,R.drawable.sl,
			   R.drawable.lie,R.drawable.sri,R.drawable.les,R.drawable.lith,R.drawable.lux,R.drawable.lat,R.drawable.maca,R.drawable.wn,R.drawable.mor,R.drawable.mon,
			   R.drawable.mol,R.drawable.mad,R.drawable.mald,R.drawable.mex,R.drawable.marsh,R.drawable.maced,R.drawable.mali,R.drawable.mal,R.drawable.myan,R.drawable.mont,
			   R.drawable.mong,R.drawable.wn,R.drawable.moz,R.drawable.maur,R.drawable.monst,R.drawable.mart,R.drawable.wn,R.drawable.mala,R.drawable.malay,R.drawable.nam,
			   R.drawable.ncl,R.drawable.nig,R.drawable.niger,R.drawable.nicar,R.drawable.wn,R.drawable.neth,R.drawable.norw,R.drawable.nep,R.drawable.naur,R.drawable.nz,
			   R.drawable.om,R.drawable.pak,R.drawable.pan,R.drawable.wn,R.drawable.per,R.drawable.phi,R.drawable.palau,R.drawable.pap,R.drawable.pola,R.drawable.pue,
			   R.drawable.nk,R.drawable.port,R.drawable.par,R.drawable.palest,R.drawable.frp,R.drawable.qat,R.drawable.reu,R.drawable.rom,R.drawable.rus,R.drawable.rw,
			   R.drawable.saar,R.drawable.sud,R.drawable.sen,R.drawable.sin,R.drawable.wn,R.drawable.solo,R.drawable.sle,R.drawable.els,R.drawable.sanm,R.drawable.som,
			   R.drawable.wn,R.drawable.ser,R.drawable.sao,R.drawable.suri,R.drawable.slk,R.drawable.slv,R.drawable.swe,R.drawable.swa,R.drawable.sey,
			   R.drawable.syr,R.drawable.ti,R.drawable.chad,R.drawable.to,R.drawable.th,R.drawable.taj,R.drawable.wn,R.drawable.tur,R.drawable.tim,R.drawable.ton,
			   R.drawable.trin,R.drawable.tun,R.drawable.turk,R.drawable.tuv,R.drawable.tai,R.drawable.tanz,R.drawable.uga,R.drawable.ukr,R.drawable.uruu,
			   R.drawable.usa,R.drawable.uzb,R.drawable.vat,R.drawable.wn,R.drawable.ven,R.drawable.wn,R.drawable.wn,R.drawable.vnam,R.drawable.van,R.drawable.wn,
			   R.drawable.sam,R.drawable.ye,R.drawable.sa,R.drawable.zz,R.drawable.zxc};
	   
	   /**
	    * Uses the focused view's window token; with no focused view nothing is hidden.
	    */
	   public void hideKeyboard() {
			// Only if a view has focus:
		    View view = this.getCurrentFocus();
		    if (view != null) {
		        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE); 
		        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
		    }
		}
	   
	   
	   
	   @Override public void onBackPressed() 
		 {
		 	// Returns to tab 0 and gives the shared content layout back the one-thirteenth screen
		 	// height used elsewhere.
		 	TabsCenter.tabHost.setCurrentTab(0);
		 	TabsCenter.contentLayout.getLayoutParams().height = Globals.screenHeight/13;
		 }		
		
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_pick_up_ccode);
			headerLayout = (RelativeLayout) findViewById(R.id.relativeLayout54);
			headerLayout.getLayoutParams().height = Globals.screenHeight/13;
			searchBox = (EditText) findViewById(R.id.editText2);
			searchBox.requestFocus();
			
			countryList = (ListView) findViewById(R.id.listView);
			searchBox.requestFocus();
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			// SHOW_IMPLICIT is a request the system may decline, so the keyboard is not guaranteed
			// to appear.
			imm.showSoftInput(searchBox, InputMethodManager.SHOW_IMPLICIT);
			
			rawData =  getResources().openRawResource(R.raw.test); // InputStream object 
			/**
			 * Country codes data is read from the raw resource
			 */
			countryCodeParser = new CsvReader(rawData);
			// All rows are parsed at once; row[0] is the country name.
			countryRows = countryCodeParser.readRows();
			
			/**
			 * Reading rows till the end. Keeping the first row of each country for display
			 */
			String lastCountry = "";
			// Only consecutive duplicates are merged: names A, A, B, A yield A, B, A, and the
			// second A replaces A's entry in flagIndex with the third flag.
			for(int i=0;i<countryRows.size();i++) 
			{
			 	   String [] row = countryRows.get(i);
			 	   if (!lastCountry.equals(row[0])) {
			 		   lastCountry = row[0];
			 		   allCountries.add(row);
			 		   // size()-1 is the index of the row just added, e.g. the third country gets
			 		   // flagResIds[2].
			 		   flagIndex.put(row[0],flagResIds[allCountries.size()-1]);
			 	   }
			}
			
			/**
			 * Countries list view adapter
			 */
			CountryCodeAdapter cca = new CountryCodeAdapter(this,allCountries,flagIndex); 
			countryList.setAdapter(cca); 
			
			/**
			 * Interface for country code item click
	         */
	        
			countryList.setOnItemClickListener(new CountryPickListener(this));
			
			/**
			 * onTextChanged search list update for search box
			 */
			searchBox.addTextChangedListener(new CountrySearchWatcher(this));
		}
}
