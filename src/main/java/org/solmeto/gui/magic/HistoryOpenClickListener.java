/*
 * Opens the MagicHistory screen from the bottle screen with a plain intent that carries no extras.
 */
package org.solmeto.gui.magic;

import android.content.Intent;
import android.view.View;

class HistoryOpenClickListener implements View.OnClickListener {
	// reference to the instance
	final MagicBottleActV2 activity;

	HistoryOpenClickListener(MagicBottleActV2 act) {
		this.activity = act;
	}

	@Override
	public void onClick(View v) {
		Intent historyIntent = new Intent(activity, MagicHistory.class);
		activity.startActivity(historyIntent);
	}

}
