package org.solmeto.gui.product;

import android.view.View;

import com.b.a.a_2;
import com.b.a.b;

/**
 * Used for the fade-out after a successful comment; b sets commentLayout GONE so it stops taking
 * space.
 */
class FadeOutListener implements b {
	final CommentHandler handler;

	FadeOutListener(CommentHandler h) {
		handler = h;
	}

	@Override
	public void a(a_2 animation) {
	}

	@Override
	public void d(a_2 animation) {
	}

	@Override
	public void b(a_2 animation) {
		handler.owner.commentLayout.setVisibility(View.GONE);
	}

	@Override
	public void c(a_2 animation) {
	}

}
