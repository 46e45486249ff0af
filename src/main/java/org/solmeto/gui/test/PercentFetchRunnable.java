/*
 * Runs the percent lookup for TestResultV2 and stores the reply in host.percent. It then posts
 * message 789 to the host's uiHandler, which ScoreHandler's case 789 handles.
 */
package org.solmeto.gui.test;

import org.solmeto.common.SolmeToApi;

class PercentFetchRunnable implements Runnable
{
	// ===========================================================
	// Fields
	// ===========================================================
	final TestResultV2 host;
	
	// ===========================================================
	// Constructors
	// ===========================================================
	PercentFetchRunnable(TestResultV2 owner)
	{
		this.host = owner;
	}
	
	// ===========================================================
	// Methods
	// ===========================================================
	public void run()
	{
		// A blocking call, so this runnable belongs off the UI thread; percent is set before the
		// message is sent, so the handler reads the new value.
		host.percent = SolmeToApi.getPageCount("" + host.problems.size());
		try {
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
						
		// Still sent after an interrupt, so the loading dialog is always dismissed.
		host.uiHandler.sendEmptyMessage(789);
	}
}
