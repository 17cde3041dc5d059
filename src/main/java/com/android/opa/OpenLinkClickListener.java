/*
 * Click handler for one row of a MoreAppsAdapter; it parses the link at its position and starts an
 * ACTION_VIEW intent from the adapter's context.
 */
package com.android.opa;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class OpenLinkClickListener implements View.OnClickListener {
	final MoreAppsAdapter adapter;
	final int position;

	OpenLinkClickListener(MoreAppsAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		adapter.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(adapter.links.get(position))));
	}
}
