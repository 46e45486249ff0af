package org.solmeto.gui.product;

import android.view.View;

import com.b.a.a_2;
import com.b.a.b;

/**
 * Used by CommentHandler's fade-in of commentLayout; only b acts, and the other callbacks are
 * empty.
 */
class FadeInListener implements b {
	final CommentHandler handler;

	FadeInListener(CommentHandler h) {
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
		// Makes the layout visible, then posts the scroll so it runs after layout.
		handler.owner.commentLayout.setVisibility(View.VISIBLE);
		handler.owner.scrollView.post(new ScrollToBottomRunnable(FadeInListener.this));
	}

	@Override
	public void c(a_2 animation) {
	}

}
