/*
 * Invite screen: the navigator's back button is handled by InviteBackListener, and the find_more
 * button by InviteDialogListener. It keeps no other state.
 */
package org.solmeto.gui.personal;

import android.os.Bundle;
import android.widget.Button;

import org.solmeto.R;
import org.solmeto.common.UActivity;
import org.solmeto.gui.Navigator;

public class InviteAct extends UActivity {

	Navigator navigator = null;
	Button inviteButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_invite);
		
		// The views can only be found after setContentView has inflated the layout; looking them
		// up before that would return null.
		navigator = (Navigator) findViewById(R.id.invite_navigator);
		navigator.getLeftButton().setOnClickListener(new InviteBackListener(this));
		inviteButton = (Button) findViewById(R.id.find_more);
		inviteButton.setOnClickListener(new InviteDialogListener(this));
	}
	
	
}
