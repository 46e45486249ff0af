/*
 * A tap on a row toggles its checkbox and makes the row's option the state's single choice, even
 * when the toggle unchecks it.
 */
package org.solmeto.gui.test;

import android.view.View;

class OptionClickListener implements android.view.View.OnClickListener {

	private final TestQuestionV2 activity;

	private final ChoiceViewHolder holder;

	OptionClickListener(TestQuestionV2 activity, ChoiceViewHolder holder) {
		super();
		this.activity = activity;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		holder.checkBox.toggle();
		activity.state.choice = holder.option;
	}

}
