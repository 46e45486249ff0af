package org.solmeto.common;

class RefreshRunnable implements Runnable
{
	public void run()
	{
		SolmeToApi.getBrandTagIds();
	}
}
