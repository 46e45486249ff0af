/*
 * Forwards every click to the held InviteAct's onBackPressed, so the view acts as back.
 */
package org.solmeto.gui.personal;

import android.view.View;

class InviteBackListener implements View.OnClickListener
{
	final InviteAct activity;

	InviteBackListener(InviteAct activity) 
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) 
	{
		activity.onBackPressed();		
	}
}
