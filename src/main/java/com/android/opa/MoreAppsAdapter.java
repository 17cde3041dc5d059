/*
 * Supplies rows for the more-apps list. Each row shows an icon that Picasso loads from a URL, a
 * title, and a tappable area whose listener receives the row position. The item count comes from
 * the first list passed in, so the other two lists need at least as many entries.
 */
package com.android.opa;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.opa.recorder.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class MoreAppsAdapter extends ArrayAdapter<String>{

    final Context context;

    private ArrayList<String> imageUrls = new ArrayList();
    private ArrayList<String> names = new ArrayList();

    ArrayList<String> links = new ArrayList();



    public MoreAppsAdapter(Context context,ArrayList<String> imageUrls, ArrayList<String> names, ArrayList<String> links) {

        super(context, R.layout.more_apps_list_single, imageUrls);
        this.context=context;
        this.imageUrls = imageUrls;
        this.names=names;
        this.links=links;


    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {


        MoreAppsRowHolder holder = new MoreAppsRowHolder();

        if(view==null) {
            LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = layoutInflater.inflate(R.layout.more_apps_list_single, null);

            holder.titleView = (TextView) view.findViewById(R.id.textView29);
            holder.iconView = (ImageView) view.findViewById(R.id.imageView5);
            holder.linkLayout= (RelativeLayout) view.findViewById(R.id.golink);

            view.setTag(holder);
        }
        else {
            holder = (MoreAppsRowHolder)view.getTag();
        }

        Picasso.with(context).load(imageUrls.get(position)).into(holder.iconView);
        holder.titleView.setText(names.get(position));

        // A new listener is attached on every bind, so a recycled row acts on its current position
        // rather than the one it was first created for.
        holder.linkLayout.setOnClickListener(new OpenLinkClickListener(this,position));

        return view;
    }



}
