/*
 * Runs SolmeToApi.getBrandTagIds when executed, on whichever thread runs this task.
 */
package org.solmeto.common;

class BrandTagIdsLoadRunnable implements Runnable
{
	public void run()
	{
		SolmeToApi.getBrandTagIds();
	}
}
