package org.solmeto.common;

class SyncRunnable implements Runnable
{
	public void run()
	{
		SolmeToApi.loadCategories();
	}
}
