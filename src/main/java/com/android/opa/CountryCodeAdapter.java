/*
 * Adapts a list of country rows for a list view, showing each country's name, its dialing code
 * with a leading plus, and a flag image looked up by name. Rows are recycled through a holder kept
 * in the view's tag.
 */
package com.android.opa;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.opa.recorder.R;

import java.util.HashMap;
import java.util.List;

public class CountryCodeAdapter extends ArrayAdapter<String>{

    private final Context context;
    private final List items;
    /**
     * Maps a country name to a drawable id. Every name shown must have an entry, because the
     * looked-up id is unboxed when the image is set.
     */
    private HashMap<String, Integer> flagIds = new HashMap();

    public CountryCodeAdapter(Context context, List items, HashMap<String, Integer> flagIndex) {

        super(context, R.layout.csv_list_single, items);
        this.context = context;
        this.items = items;
        this.flagIds = flagIndex;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        // Each element is a String array: index 0 holds the name and index 1 the code without the
        // plus.
        String[] item = (String[]) items.get(position);
        CountryRowHolder holder = new CountryRowHolder();

        // Only a fresh view is inflated and searched for its children. A recycled view brings its
        // holder back from the tag, replacing the holder made above.
        if(view==null) {
            LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = layoutInflater.inflate(R.layout.csv_list_single, null);

            holder.nameView = (TextView) view.findViewById(R.id.textView29);
            holder.codeView = (TextView) view.findViewById(R.id.textView30);
            holder.flagView = (ImageView) view.findViewById(R.id.imageView5);

            view.setTag(holder);
        }
        else {
            holder = (CountryRowHolder)view.getTag();
        }

        holder.nameView.setText(item[0]);
        holder.codeView.setText("+"+item[1]);
        holder.flagView.setImageResource(flagIds.get(item[0]));

        return view;
    }

}
