package org.solmeto.gui.personal;

import android.view.View;

/**
 * Used for message 100. Only b does work: it sets the empty hint VISIBLE.
 */
class FadeInShowListener implements com.b.a.b {
	final PersonalHandler handler;

	FadeInShowListener(PersonalHandler handler) {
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
		handler.activity.emptyHint.setVisibility(View.VISIBLE);
	}

	@Override
	public void c(com.b.a.a_2 animation) {
	}
}
