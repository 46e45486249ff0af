/*
 * Forwards a click on the submit view to the edit activity's submit method.
 */
package org.solmeto.gui.discuss;

import android.view.View;

class DiscussEditSubmitListener implements View.OnClickListener {

	final DiscussEditAct activity;
	
	DiscussEditSubmitListener(DiscussEditAct act){
		activity = act;
	}
	
	@Override
	public void onClick(View v) {
		activity.submit();
	}
}
