package org.solmeto.gui;

import android.view.View;

class AnimationListener implements com.b.a.b {
	final CategoryClickListener listener;

	AnimationListener(CategoryClickListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void a(com.b.a.a_2 animation) {
		listener.adapter.searchPop.home.firstHintText.setVisibility(View.VISIBLE);
		listener.adapter.searchPop.home.secondHintText.setVisibility(View.VISIBLE);
	}

	@Override
	public void b(com.b.a.a_2 animation) { }

	@Override
	public void c(com.b.a.a_2 animation) { }

	@Override
	public void d(com.b.a.a_2 animation) { }
}
