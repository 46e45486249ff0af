/*
 * Sends a click on the TestResultV2 screen's back control to the activity's onBackPressed, the
 * same path as the back button.
 */
package org.solmeto.gui.test;

import android.view.View;
import android.view.View.OnClickListener;

class V2BackListener implements OnClickListener
{
	// ===========================================================
	// Fields
	// ===========================================================
	final TestResultV2 host;
	
	// ===========================================================
	// Constructors
	// ===========================================================
	V2BackListener(TestResultV2 owner)
	{
		this.host = owner;
	}
	
	// ===========================================================
	// Methods
	// ===========================================================
	public void onClick(View v) 
	{
		host.onBackPressed();
	}
}
