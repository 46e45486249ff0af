/*
 * Runs SolmeToApi.updateUserInfo with an empty map, so the call can be handed to a thread.
 */
package org.solmeto.common;

import java.util.HashMap;

class UserInfoUpdateRunnable implements Runnable
{
	public void run()
	{
		SolmeToApi.updateUserInfo(new HashMap());
	}
}
