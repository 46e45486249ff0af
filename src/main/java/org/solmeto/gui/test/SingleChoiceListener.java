/*
 * Makes the rows of a question act as a single choice: checking one box unchecks every other box
 * in the list, and the activity's answered flag follows the box that changed.
 */
package org.solmeto.gui.test;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import java.util.ArrayList;
import java.util.Iterator;

class SingleChoiceListener implements
		android.widget.CompoundButton.OnCheckedChangeListener {

	private final ArrayList checkBoxes;

	private final ChoiceViewHolder holder;

	final TestQuestionV2 activity;

	SingleChoiceListener(TestQuestionV2 activity, ArrayList checkBoxes,
			ChoiceViewHolder holder) {
		super();
		this.activity = activity;
		this.checkBoxes = checkBoxes;
		this.holder = holder;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			Iterator it = checkBoxes.iterator();
			do {
				if (!it.hasNext())
					break;
				CheckBox cb = (CheckBox) it.next();
				if (cb != holder.checkBox)
					cb.setChecked(false);
			} while (true);
		}
		// Set after the loop, so the changed box's state is the last value written.
		activity.answered = isChecked;
	}

}
