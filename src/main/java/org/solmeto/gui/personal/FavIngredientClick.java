/*
 * Opens the favourite-ingredient screen for the profile on display, passing the activity's userId
 * as uID; that id is null when the page shows the viewer's own profile.
 */
package org.solmeto.gui.personal;

import android.view.View;

import java.util.HashMap;

import org.solmeto.common.AppUtils;

class FavIngredientClick implements View.OnClickListener {

	FavIngredientClick(PersonalAct _activity) {
		this.activity = _activity;
	}
	
	final PersonalAct activity;

	
	@Override
	public void onClick(View arg0) {
		HashMap params = new HashMap();
		params.put("uID", activity.userId);
		AppUtils.startActivity(activity, FavIngreAct.class, params);
	}
	
}
