/*
 * Caches the name, code and flag views of one country row so recycled rows skip the view lookups.
 */
package com.android.opa;

import android.widget.ImageView;
import android.widget.TextView;

class CountryRowHolder {
    public TextView nameView,codeView;
    public ImageView flagView;
}
