package org.solmeto.gui;

import org.solmeto.callback.Callback;

/**
 * Preference dialog callback that, like the login one, replays a click on testLayout.
 */
class ProfilePromptCallback implements Callback {
	final HomeTestClickListener owner;

	ProfilePromptCallback(HomeTestClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.homeAct.testLayout.performClick();
	}
}
