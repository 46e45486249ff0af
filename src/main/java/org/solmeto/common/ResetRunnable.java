package org.solmeto.common;

import java.util.HashMap;

class ResetRunnable implements Runnable
{
	public void run()
	{
		SolmeToApi.updateUserInfo(new HashMap());
	}
}
