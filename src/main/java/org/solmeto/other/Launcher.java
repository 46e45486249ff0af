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
 * notification started the app, its type), then opens the home screen.
 */
public class Launcher extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SolmeToApi.init(this);

		String pushType = getIntent().getStringExtra("pushType");
		if (pushType != null) {
			SolmeToApi.fromNotification = true;
			SolmeToApi.notificationType = pushType;
		}

		SharedPreferences settings = getSharedPreferences("skiblab_setting", MODE_PRIVATE);
		if (settings.getBoolean("first_home", true)) {
			settings.edit().putBoolean("first_home", false).commit();
		}

		startActivity(new Intent(this, HomeAct.class));
		finish();
	}
}
