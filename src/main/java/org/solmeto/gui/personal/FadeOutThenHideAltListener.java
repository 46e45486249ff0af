package org.solmeto.gui.personal;

import android.view.View;

/**
 * Used for message 320. Only b does work: it sets the empty hint GONE.
 */
class FadeOutThenHideAltListener implements com.b.a.b {
	final PersonalHandler handler;

	FadeOutThenHideAltListener(PersonalHandler handler) {
		this.handler = handler;
	}

	@Override
	public void a(com.b.a.a_2 animation) {
	}

	@Override
	public void d(com.b.a.a_2 animation) {
	}

	@Override
	public void b(com.b.a.a_2 animation) {
		handler.activity.emptyHint.setVisibility(View.GONE);
	}

	@Override
	public void c(com.b.a.a_2 animation) {
	}
}
