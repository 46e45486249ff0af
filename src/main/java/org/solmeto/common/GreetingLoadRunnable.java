/*
 * When run, fetches SolmeToApi.getGreeting and keeps the result in the static SolmeToApi.greeting.
 */
package org.solmeto.common;

class GreetingLoadRunnable implements Runnable
{
	public void run()
	{
		SolmeToApi.greeting = SolmeToApi.getGreeting();
	}
}
