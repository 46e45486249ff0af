// Stand-in for umeng's update check (com.umeng.update.c): there is no update server, so it finds no update.
package com.umeng.update;

import android.content.Context;

public class c {

	public static void a(Context context) {
	}
}
