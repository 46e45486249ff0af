/*
 * When run, fetches SolmeToApi.getDailyAd and keeps the result in the static
 * SolmeToApi.inviteInfo.
 */
package org.solmeto.common;

class DailyAdLoadRunnable implements Runnable
{
	public void run()
	{
		SolmeToApi.inviteInfo = SolmeToApi.getDailyAd();
	}
}
