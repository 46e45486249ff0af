/*
 * Restarts the skin test from the TestResult screen. It clears the cached results, saves an empty
 * result pair, leaves the screen, opens TestQuestion and hides the floating button.
 */
package org.solmeto.gui.test;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import org.solmeto.common.AppUtils;

class ResultRetryListener implements OnClickListener
{
	// ===========================================================
	// Fields
	// ===========================================================
	final TestResult host;
	
	// ===========================================================
	// Constructors
	// ===========================================================
	ResultRetryListener(TestResult host)
	{
		this.host = host;
	}

	// ===========================================================
	// Methods
	// ===========================================================
	public void onClick(View v)
	{
		// Nulling both caches makes the next ResultDataLoaderThread run fetch and regroup the
		// results instead of reusing the old ones.
		TestResult.productsByCategory = null; TestResult.lessons = null;
		// Stores two empty strings as the saved test result.
		AppUtils.saveTestResult(new String[]{"", ""}, host.getBaseContext());
		// Back is handled before the question screen launches, then the floating button is hidden.
		host.onBackPressed();
		
		Intent intent = new Intent(host, TestQuestion.class);
		host.startActivity(intent);
		// Runs after onBackPressed, on the host's floatButton reference.
		host.floatButton.setVisibility(View.GONE);
	}
}
