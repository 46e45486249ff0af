package org.solmeto.common;

class ReloadRunnable implements Runnable
{
	public void run()
	{
		SolmeToApi.loadSearchHints();
	}
}
