/*
 * Sends a click on the TestResultRelated screen's back control to the activity's onBackPressed.
 */
package org.solmeto.gui.test;

import android.view.View;
import android.view.View.OnClickListener;

class RelatedBackListener implements OnClickListener
{
	// ===========================================================
	// Fields
	// ===========================================================
	final TestResultRelated host;
	
	// ===========================================================
	// Constructors
	// ===========================================================
	RelatedBackListener(TestResultRelated host)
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
