/*
 * Sends a click on the TestRecommend screen's back control to the activity's normal back handling.
 */
package org.solmeto.gui.test;

import android.view.View;
import android.view.View.OnClickListener;

class RecommendBackListener implements OnClickListener
{
	// ===========================================================
	// Fields
	// ===========================================================
	final TestRecommend host;
	
	// ===========================================================
	// Constructors
	// ===========================================================
	RecommendBackListener(TestRecommend host)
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
