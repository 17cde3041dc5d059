/*
 * Drives the on-screen dial pad. Each key press inserts a digit at the cursor or deletes the one
 * before it, then recomputes the per-minute rate for the full number. Rates come from a CSV
 * resource read once in the constructor into a static table. In each row, index 0 holds the
 * country name, index 3 the route prefix and index 4 the base rate. The typed digits live in
 * Globals.pendingNumber and are prefixed with the country code for matching, and every edit also
 * clears the contact shown on the phone screen.
 */
package com.android.opa;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.opa.recorder.R;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class DialerPad implements View.OnClickListener {

    private RelativeLayout threeButton, twoButton, oneButton, sixButton, fiveButton, fourButton, nineButton, eightButton, sevenButton, zeroButton, backspaceButton;
    private EditText numberField;
    private TextView rateLabel;
    private InputStream rateStream;
    private CsvReader rateParser;
    /**
     * Static, so every constructed pad replaces it and all instances share it.
     */
    public static List<String[]> rateTable;
    private String[] currentRow;
    /**
     * The country code plus the typed digits. This starting value is taken at construction and
     * rebuilt after every edit.
     */
    private String dialedNumber= Globals.countryCode+Globals.pendingNumber;
    /**
     * Rows whose prefix is no longer than this are skipped. At 0, only rows with an empty prefix
     * are dropped.
     */
    int minPrefixLength = 0;

    DialerPad(Activity activity) {

        // The whole CSV is parsed up front, so the lookups below scan memory rather than the
        // resource.
        rateStream = activity.getResources().openRawResource(R.raw.test);
        rateParser = new CsvReader(rateStream);
        rateTable = rateParser.readRows();

        numberField = (EditText) activity.findViewById(R.id.editText);
        backspaceButton = (RelativeLayout) activity.findViewById(R.id.bs);
        zeroButton = (RelativeLayout) activity.findViewById(R.id.b0);
        oneButton = (RelativeLayout) activity.findViewById(R.id.b1);
        twoButton = (RelativeLayout) activity.findViewById(R.id.b2);
        threeButton = (RelativeLayout) activity.findViewById(R.id.b3);
        fourButton = (RelativeLayout) activity.findViewById(R.id.b4);
        fiveButton = (RelativeLayout) activity.findViewById(R.id.b5);
        sixButton = (RelativeLayout) activity.findViewById(R.id.b6);
        sevenButton = (RelativeLayout) activity.findViewById(R.id.b7);
        eightButton = (RelativeLayout) activity.findViewById(R.id.b8);
        nineButton = (RelativeLayout) activity.findViewById(R.id.b9);
        rateLabel = (TextView) activity.findViewById(R.id.textView26);

        backspaceButton.setOnClickListener(this);
        zeroButton.setOnClickListener(this);
        oneButton.setOnClickListener(this);
        twoButton.setOnClickListener(this);
        threeButton.setOnClickListener(this);
        fourButton.setOnClickListener(this);
        fiveButton.setOnClickListener(this);
        sixButton.setOnClickListener(this);
        sevenButton.setOnClickListener(this);
        eightButton.setOnClickListener(this);
        nineButton.setOnClickListener(this);

    }

    /**
     * Removes the character left of the cursor, then repeats the same rate lookup that appendDigit
     * performs.
     */
    private void deleteDigit() {

        // Nothing happens when the number is empty.
        if(Globals.pendingNumber.length()!=0) {
            int position = numberField.getSelectionStart();
            StringBuilder str= new StringBuilder(numberField.getText().toString());
            // With the cursor at position 0, deleteCharAt(-1) throws, and the method returns
            // before the number or the rate changes.
            try {
                str.deleteCharAt(position - 1);
                numberField.setText(str);
                numberField.setSelection(position - 1);
            }
            catch (Exception ex)
            {
                return;
            }
            Globals.pendingNumber = numberField.getText().toString();
            dialedNumber= Globals.countryCode+Globals.pendingNumber;


            //Update the rate data according to country and number prefix
            ArrayList<String[]> rows = new ArrayList<String[]>();




            //First pick all rows of the selected country
            for (int j = 0; j < rateTable.size(); j++) {
                currentRow = rateTable.get(j);
                //Check for matching country
                if (Globals.countryName.equals(currentRow[0])) {
                    if (currentRow[3].length() > minPrefixLength) {
                        rows.add(currentRow);
                    }
                }
            }

            //Then find the best matching route
            for (int x = 0; x <= dialedNumber.length(); x++) {
                for (int i = 0; i < rows.size(); i++) {
                    currentRow = rows.get(i);
                    if (  dialedNumber.substring(0, x).equals(currentRow[3])&&Globals.countryName.equals(currentRow[0])) {
                        Globals.ratePerMinute= Float.parseFloat(currentRow[4])*Globals.rateMultiplier;
                        updateRateLabel();
                        break;
                    }

                }
            }


            // Any edit clears the shared contact name and photo and blanks them on the phone
            // screen.
            Globals.contactName="";
            Globals.bitmap=null;
            Phone.photoView.setImageBitmap(Globals.bitmap);
            Phone.nameView.setText(Globals.contactName);


        }
    }

    /**
     * Inserts the digit at the cursor rather than at the end, unless the number already holds 20
     * characters.
     */
    private void appendDigit(int num) {

        if(Globals.pendingNumber.length()!=20) {
            int position = numberField.getSelectionStart();
            numberField.getText().insert(position, ""+num);
            Globals.pendingNumber = numberField.getText().toString();
            dialedNumber = Globals.countryCode + Globals.pendingNumber;

            //Update the rate data according to country and number prefix

            ArrayList<String[]> rows = new ArrayList<String[]>();




            //First pick all rows of the selected country
            for (int j = 0; j < rateTable.size(); j++) {
                currentRow = rateTable.get(j);
                //Check for matching country
                if (Globals.countryName.equals(currentRow[0])) {
                    if (currentRow[3].length() > minPrefixLength) {
                        rows.add(currentRow);
                    }
                }
            }

            //Then find the best matching route
            for (int x = 0; x <= dialedNumber.length(); x++) {
                for (int i = 0; i < rows.size(); i++) {
                    currentRow = rows.get(i);
                    if (  dialedNumber.substring(0, x).equals(currentRow[3])&&Globals.countryName.equals(currentRow[0])) {
                        Globals.ratePerMinute= Float.parseFloat(currentRow[4])*Globals.rateMultiplier;
                        updateRateLabel();
                        break;
                    }

                }
            }
            Globals.contactName="";
            Globals.bitmap=null;
            Phone.photoView.setImageBitmap(Globals.bitmap);
            Phone.nameView.setText(Globals.contactName);

        }
    }

    /**
     * Shows the rate rounded to two decimals, so 0.0349 appears as 0.03. It follows the country
     * name and the code taken from Globals.countryData.
     */
    private void updateRateLabel () {
        String formatedRate = String.format("%.2f", Globals.ratePerMinute);
        rateLabel.setText(Globals.countryName + "(+" + Globals.countryData[1] + ") " + formatedRate + " $ per minute");

    }


    /**
     * One handler serves all eleven keys, dispatching on the view id. The backspace key deletes
     * and every other key appends its digit.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bs:
                deleteDigit();
                break;
            case R.id.b0:
                appendDigit(0);
                break;
            case R.id.b1:
                appendDigit(1);
                break;
            case R.id.b2:
                appendDigit(2);
                break;
            case R.id.b3:
                appendDigit(3);
                break;
            case R.id.b4:
                appendDigit(4);
                break;
            case R.id.b5:
                appendDigit(5);
                break;
            case R.id.b6:
                appendDigit(6);
                break;
            case R.id.b7:
                appendDigit(7);
                break;
            case R.id.b8:
                appendDigit(8);
                break;
            case R.id.b9:
                appendDigit(9);
                break;
        }
    }





}
