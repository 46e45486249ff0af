/*
 * Forwards every click to the held AllOrderAct's onBackPressed, so the view acts as back.
 */
package org.solmeto.gui.personal;

import android.view.View;

class AllOrderBackListener implements View.OnClickListener
{
	final AllOrderAct activity;

	AllOrderBackListener(AllOrderAct activity) 
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) 
	{
		activity.onBackPressed();		
	}
}
