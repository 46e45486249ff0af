/*
 * Runs on the UI thread for TestResultV2. It dismisses the loading dialog if there is one. On
 * message 789, sent by PercentFetchRunnable, it turns the fetched percent string into an integer
 * and shows it on indexRing.
 */
package org.solmeto.gui.test;

import android.os.Handler;
import android.os.Message;

import org.solmeto.common.AppUtils;

class ScoreHandler extends Handler
{
	// ===========================================================
	// Fields
	// ===========================================================
	final TestResultV2 host;
	
	// ===========================================================
	// Constructors
	// ===========================================================
	ScoreHandler(TestResultV2 owner)
	{
		this.host = owner;
	}
	
	// ===========================================================
	// Methods
	// ===========================================================
	public void handleMessage(Message msg) 
	{
		// loadingDialog may not be set, so the dialog is dismissed only when it exists.
		if (host.loadingDialog != null)
		{
			host.loadingDialog.dismiss();
		}
		
		switch (msg.what)
		{
		case 789:
			// A null or "null" reply counts as 0. parseDouble then truncates, so "42.7" shows 42;
			// an empty or non-numeric reply counts as 0 too.
			if (host.percent == null || host.percent.equals("null"))
			{
				host.percent = "0";
			}
			
			AppUtils.log("percent:" + host.percent);
			try
			{
				host.indexRing.setValue((int)Double.parseDouble(host.percent));
			}
			catch (NumberFormatException e)
			{
				// The fallback is also written back to percent, so later code reads the same value
				// the ring shows.
				host.percent = "0";
				host.indexRing.setValue(0);
			}
			break;
		}
	}
}
