/*
 * Sends a click on the TestRecommend screen's close control to onBackPressed, the same path as the
 * back button.
 */
package org.solmeto.gui.test;

import android.view.View;
import android.view.View.OnClickListener;

class RecommendCloseListener implements OnClickListener
{
	// ===========================================================
	// Fields
	// ===========================================================
	final TestRecommend host;
	
	// ===========================================================
	// Constructors
	// ===========================================================
	RecommendCloseListener(TestRecommend host)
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
