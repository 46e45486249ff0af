package org.solmeto.common;

class VersionLoadRunnable implements Runnable
{
	public void run()
	{
		SolmeToApi.inviteInfo = SolmeToApi.getDailyAd();
	}
}
