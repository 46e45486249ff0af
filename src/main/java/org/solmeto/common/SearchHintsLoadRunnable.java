/*
 * Runs loadSearchHints, so it can be started on its own thread.
 */
package org.solmeto.common;

class SearchHintsLoadRunnable implements Runnable
{
	public void run()
	{
		SolmeToApi.loadSearchHints();
	}
}
