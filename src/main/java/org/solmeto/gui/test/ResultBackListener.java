/*
 * Sends a click on the TestResult screen's back control to the activity's onBackPressed.
 */
package org.solmeto.gui.test;

import android.view.View;
import android.view.View.OnClickListener;

class ResultBackListener implements OnClickListener
{
	// ===========================================================
	// Fields
	// ===========================================================
	final TestResult host;
	
	// ===========================================================
	// Constructors
	// ===========================================================
	ResultBackListener(TestResult host)
	{
		this.host = host;
	}
	
	// ===========================================================
	// Methods
	// ===========================================================
	public void onClick(View v)
	{
		host.onBackPressed();
	}
}
