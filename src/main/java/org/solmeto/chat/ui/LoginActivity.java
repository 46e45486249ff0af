/*
 * Login screen whose two buttons start the base class's login or open the chat record screen; when
 * onLogin fires, it shows a toast and opens the chat.
 */
package org.solmeto.chat.ui;

import android.os.Bundle;
import android.widget.Button;
import android.widget.Toast;

import org.solmeto.R;
import org.solmeto.chat.common.ALoginActivity;
import org.solmeto.chat.model.User;

public class LoginActivity extends ALoginActivity {

	private Button loginButton = null;
	private Button recordButton = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		loginButton = (Button) findViewById(R.id.loginButton);
		recordButton = (Button) findViewById(R.id.recordButton);
		initListeners();
	}

	private void initListeners() {
		loginButton.setOnClickListener(new LoginClickListener(this));
		recordButton.setOnClickListener(new OpenRecordClickListener(this));
	}

	@Override
	protected void onLogin(String name, String password) {
		Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
		// The name and password arguments are not read; the User given to openChat is built from
		// constant values.
		openChat(new User("testuser", "", "", "", null, 0, 1, true));
	}

}
