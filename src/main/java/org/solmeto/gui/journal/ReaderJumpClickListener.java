/*
 * Jumps the page flipper to the page named by target, using the name-to-index map that
 * ReaderHandler built.
 */
package org.solmeto.gui.journal;

import android.view.View;
import android.view.animation.AnimationUtils;

import java.util.HashMap;

import org.solmeto.R;

class ReaderJumpClickListener implements View.OnClickListener {
	private final HashMap pageIndexes;
	private final String target;
	final ReaderHandler handler;

	ReaderJumpClickListener(ReaderHandler handler, HashMap pageIndexes, String target) {
		this.handler = handler;
		this.pageIndexes = pageIndexes;
		this.target = target;
	}

	@Override
	public void onClick(View v) {
		
		// The right-push animations are set before switching, so this jump plays them instead of
		// whatever animations the flipper had.
		handler.ctx.pageFlipper.setInAnimation(AnimationUtils
				.loadAnimation(handler.ctx.pageFlipper.getContext(),
						R.anim.push_right_in));
		handler.ctx.pageFlipper.setOutAnimation(AnimationUtils
				.loadAnimation(handler.ctx.pageFlipper.getContext(),
						R.anim.push_right_out));
		// For target "b" with pages a, b and c, this shows child 1.
		handler.ctx.pageFlipper.setDisplayedChild(((Integer) pageIndexes
				.get(target)).intValue());
	}
}
