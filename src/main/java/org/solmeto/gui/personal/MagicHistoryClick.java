/*
 * Opens the magic history screen for the profile being viewed, passing the activity's userId under
 * the uID key; no login check is made before starting it.
 */
package org.solmeto.gui.personal;

import android.view.View;

import java.util.HashMap;

import org.solmeto.common.AppUtils;
import org.solmeto.gui.magic.MagicHistory;

class MagicHistoryClick implements View.OnClickListener {

	MagicHistoryClick(PersonalAct _activity) {
		this.activity = _activity;
	}
	
	final PersonalAct activity;

	@Override
	public void onClick(View arg0) {
		HashMap params = new HashMap();
		params.put("uID", activity.userId);
		AppUtils.startActivity(activity, MagicHistory.class, params);
	}
	
}
