package org.solmeto.gui;

import org.solmeto.callback.Callback;

/**
 * Dialog callback that replays a click on testLayout, running its listener again.
 */
class LoginPromptCallback implements Callback {
	final HomeTestClickListener owner;

	LoginPromptCallback(HomeTestClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.homeAct.testLayout.performClick();
	}
}
