/*
 * Upgrade screen. Its navigator's left button goes back, and its advice row starts the adviser
 * chat login.
 */
package org.solmeto.gui.advice;

import android.os.Bundle;
import android.widget.RelativeLayout;

import org.solmeto.R;
import org.solmeto.common.UActivity;
import org.solmeto.gui.Navigator;

/**
 * The upgrade screen of the side menu: its advice row opens the chat with an adviser.
 */
public class UpgradeAct extends UActivity {
	Navigator navigator;
	RelativeLayout adviceRow;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the lookups below. No fields here carry @ViewInject, so
		// the views are found by hand.
		setContentView(R.layout.upgrade);
		navigator = (Navigator) findViewById(R.id.navigator_upgrade);
		adviceRow = (RelativeLayout) findViewById(R.id.upgrade_rl_advice);
		navigator.getLeftButton().setOnClickListener(new UpgradeBackListener(this));
		adviceRow.setOnClickListener(new AdviceClickListener(this));
	}
}
