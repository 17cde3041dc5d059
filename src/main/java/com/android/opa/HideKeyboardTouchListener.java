/*
 * Hides the soft keyboard whenever the watched view is touched.
 */
package com.android.opa;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class HideKeyboardTouchListener implements View.OnTouchListener {
    final Phone owner;
    HideKeyboardTouchListener(Phone owner)
    {
        this.owner= owner;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning true consumes the event, so the event is first passed to the view's own
        // handler to keep its normal touch behaviour.
        view.onTouchEvent(motionEvent);

        // Hide keyboard
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        return true;
    }
}
