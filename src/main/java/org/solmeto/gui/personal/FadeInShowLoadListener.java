package org.solmeto.gui.personal;

import android.view.View;

/**
 * Used for message 321. Only b does work: it sets the empty hint VISIBLE.
 */
class FadeInShowLoadListener implements com.b.a.b {
	final PersonalHandler handler;

	FadeInShowLoadListener(PersonalHandler handler) {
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
