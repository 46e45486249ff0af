package org.solmeto.common;

class StateLoadRunnable implements Runnable
{
	public void run()
	{
		SolmeToApi.greeting = SolmeToApi.getGreeting();
	}
}
