/*
 * Opens the discussion list for the profile being viewed, or sends a logged-out user to the
 * forced-registration screen instead.
 */
package org.solmeto.gui.personal;

import android.view.View;

import java.util.HashMap;

import org.solmeto.common.AppUtils;
import org.solmeto.common.SolmeToApi;
import org.solmeto.gui.discuss.DiscussList;

class DiscussClick implements View.OnClickListener {

	DiscussClick(PersonalAct _activity) {
		this.activity = _activity;
	}
	
	final PersonalAct activity;

	@Override
	public void onClick(View arg0) {
		// Logged-out users get a toast and a new PersonalAct with forced_register set; the return
		// keeps them from reaching the list.
		if(!SolmeToApi.loggedIn) {
			AppUtils.showToast(activity,"要先登录才能看到哦~");
			HashMap params = new HashMap();
			params.put("forced_register", "1");
			AppUtils.startActivity(activity, PersonalAct.class, params);
			return;
		}
		HashMap params = new HashMap();
		// A null userId means the page shows the viewer's own profile, so the mode is self.
		if(activity.userId == null) {
			params.put("mode", "self");
		} else {
			params.put("mode", "other");
			params.put("", activity.userId);
		}
		AppUtils.startActivity(activity, DiscussList.class, params);
	}
}
