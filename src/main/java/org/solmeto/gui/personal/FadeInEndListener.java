package org.solmeto.gui.personal;

import android.view.View;

class FadeInEndListener implements com.b.a.b {

	final LoginResultHandler handler;
	
	FadeInEndListener(LoginResultHandler handler) {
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

		handler.authListener.activity.emptyHint.setVisibility(View.VISIBLE);
	}

	@Override
	public void c(com.b.a.a_2 animation) {
		
	}
}
