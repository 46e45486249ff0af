package org.solmeto.gui.search;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Click handler that forwards every click to the grid activity's onBackPressed.
 */
class GridBackClickListener implements OnClickListener {
	
	final GridViewAct activity;
	GridBackClickListener (GridViewAct activity) {
		this.activity=activity;

		
	}
	@Override
	public void onClick(View view) {
		activity.onBackPressed();
	}

}
