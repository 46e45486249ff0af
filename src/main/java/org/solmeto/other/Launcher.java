/*
 * The launch activity calls SolmeToApi.init first, then records the notification type when one is
 * given and clears the first-launch flag. It waits for every thread in SolmeToApi.loads on a
 * separate thread and then opens HomeAct on the UI thread and finishes. This order matters because
 * init must run before loads is read.
 */
package org.solmeto.other;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import org.solmeto.common.SolmeToApi;
import org.solmeto.gui.HomeAct;

/**
 * The app's start: sets up the state the home screen and the rest read (app context, screen size,
 * version, the device's anonymous user id, the usage record, the running flag and, when a
 * notification started the app, its type), then opens the home screen once the loads that
 * SolmeToApi.init starts have answered (the home screen reads the day's ad and the search hints).
 */
public class Launcher extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must come first: the loads array read below is created by init.
		SolmeToApi.init(this);

		String pushType = getIntent().getStringExtra("pushType");
		// A null extra means a normal launch, and the notification fields are left as they are.
		if (pushType != null) {
			SolmeToApi.fromNotification = true;
			SolmeToApi.notificationType = pushType;
		}

		SharedPreferences settings = getSharedPreferences("skiblab_setting", MODE_PRIVATE);
		// The flag is written only on the first launch; later launches skip the write.
		if (settings.getBoolean("first_home", true)) {
			settings.edit().putBoolean("first_home", false).commit();
		}

		final Thread[] loads = SolmeToApi.loads;
		new Thread(new Runnable() {
			public void run() {
				try {
					// join runs off the UI thread, so the launch screen stays responsive while the
					// loads finish.
					for (Thread load : loads) load.join();
				} catch (InterruptedException e) {
					// When interrupted, it returns without opening the home screen.
					return;
				}
				runOnUiThread(new Runnable() {
					public void run() {
						// startActivity and finish are posted to the UI thread; finishing removes
						// the launcher from the back stack.
						startActivity(new Intent(Launcher.this, HomeAct.class));
						finish();
					}
				});
			}
		}).start();
	}
}
