// Stand-in for the Baidu push SDK's obfuscated settings call (com.baidu.android.pushservice.e): there is no
// push server here, so it does nothing.
package com.baidu.android.pushservice;

import android.content.Context;

public class e {

	public static void a(Context context, boolean enabled) {
	}
}
