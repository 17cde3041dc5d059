// Stand-in for the app's image loader library: hands each request on to Picasso.
package com.c.a;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class ak {
	private final Context context;
	private RequestCreator request;

	private ak(Context context) {
		this.context = context;
	}

	public static ak a(Context context) {
		return new ak(context);
	}

	public ak a(String url) {
		request = Picasso.with(context).load(url);
		return this;
	}

	public ak a(int placeholder) {
		request.placeholder(placeholder);
		return this;
	}

	public void a(ImageView view) {
		request.into(view);
	}
}
