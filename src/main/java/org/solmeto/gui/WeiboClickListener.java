/*
 * On click, hands the address in R.string.home_weibo_url to the system as an ACTION_VIEW intent,
 * started from the about screen.
 */
package org.solmeto.gui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import org.solmeto.R;

// opens the Weibo page in the browser
class WeiboClickListener implements View.OnClickListener {
	final AboutAct activity;

	WeiboClickListener(AboutAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.home_weibo_url)));
		activity.startActivity(intent);
	}
}
