/*
 * Forwards a button press to the login activity's login call, passing two constant strings.
 */
package org.solmeto.chat.ui;

import android.view.View;

class LoginClickListener implements View.OnClickListener {

	final LoginActivity activity;

	LoginClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.login(
				"", "");
	}
};
