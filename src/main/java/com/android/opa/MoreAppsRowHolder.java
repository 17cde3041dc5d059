/*
 * Holds one more-apps row's title, icon and link area so recycled rows skip the view lookups.
 */
package com.android.opa;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class MoreAppsRowHolder {
    public TextView titleView;
    public ImageView iconView;
    public RelativeLayout linkLayout;
}
