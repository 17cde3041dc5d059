/*
 * Keeps the phone number and the endpoint login credentials in a local SQLite table. Each method
 * opens the database by name, runs one statement and closes it again, so the myDB handle is not
 * held open between calls. Failures are reported with a toast instead of being thrown. The
 * constructor creates the table, and loadPhone also copies the last stored row into Globals.
 */
package com.android.opa;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

public class PersonsDbHelper {

	
	
	private static String dbName = "PERSONS.db";
	private static String tableName = "MY_TABLE"; 
	private Activity activity = null;
	SQLiteDatabase myDB;
	
	PersonsDbHelper(Activity activity) {
		this.activity = activity;
		createTable();
	}
	
	public void createTable() {
		try {
			// Mode 0 opens the database privately to this app.
			myDB = activity.openOrCreateDatabase(dbName, 0,null);			
			myDB.execSQL("CREATE TABLE IF  NOT EXISTS " + tableName +  
					" (ID INTEGER PRIMARY KEY, PHONE TEXT, EPID TEXT, EPPW TEXT);");
			myDB.close();		
		} catch(Exception ex) {
			Toast toast = Toast.makeText(activity.getApplicationContext(), "Error in creating table",
			        Toast.LENGTH_LONG);
			    toast.show();

		}		
	}
	public void insertCredentials(String phone, String epid, String eppw){
		try {
			myDB = activity.openOrCreateDatabase (dbName, 0, null);
			myDB.execSQL("INSERT INTO " + tableName + "(PHONE, EPID,EPPW)" + " VALUES(?,?,?)", new Object[]{phone, epid, eppw});
			myDB.close();
		} catch(Exception ex) {
			Toast toast = Toast.makeText(activity.getApplicationContext(), "Error in inserting into table",
			        Toast.LENGTH_LONG);
			    toast.show();
		}
	}
	public String loadPhone() {
		String identifier = "";
		try {
			myDB = activity.openOrCreateDatabase(dbName, 0,null);
			// Columns are read by position after ID at 0: 1 is PHONE, 2 is EPID and 3 is EPPW. The
			// loop keeps the values of the last row. An empty table returns an empty string and
			// leaves Globals unchanged.
			Cursor c = myDB.rawQuery("SELECT * FROM " + tableName, null);
			if (c.moveToFirst()) {
				do {
					identifier = c.getString(1);
					Globals.loginToken = c.getString(2);
					Globals.endpointPassword =  c.getString(3);
				} while (c.moveToNext());
			}
			c.close();
			
		} catch (Exception ex) {
			Toast toast = Toast.makeText(activity.getApplicationContext(), "Error encountered.",
		        Toast.LENGTH_LONG);
		    toast.show();
		} finally {
			if (myDB != null)
				myDB.close();
		}
		return identifier;
	}
	
	public void dropTable() {
		try {
			myDB = activity.openOrCreateDatabase(dbName, 0,null);
			myDB.execSQL("DROP TABLE " + tableName); 
			myDB.close();
		} catch (Exception ex) {
			Toast toast = Toast.makeText(activity.getApplicationContext(), "Error encountered while dropping.",
			        Toast.LENGTH_LONG);
			    toast.show();
	}
	}
}
