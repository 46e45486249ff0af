/*
 * In single-answer questions, checking one box unchecks every other box in the shared list and
 * copies the checked state into the activity's answered flag; in multi-answer questions it does
 * nothing.
 */
package org.solmeto.gui.test;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import java.util.ArrayList;
import java.util.Iterator;

class MultiOptionCheckListener implements
		android.widget.CompoundButton.OnCheckedChangeListener {

	final TestQuestionV3 activity;

	private final ArrayList checkBoxes;

	private final ChoiceRowHolder holder;

	MultiOptionCheckListener(TestQuestionV3 activity,
			ArrayList checkBoxes, ChoiceRowHolder holder) {
		super();
		this.activity = activity;
		this.checkBoxes = checkBoxes;
		this.holder = holder;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (!activity.currentNode.multi) {
			if (isChecked) {
				Iterator iterator = checkBoxes.iterator();
				do {
					if (!iterator.hasNext())
						break;
					CheckBox cb = (CheckBox) iterator.next();
					if (cb != holder.checkBox)
						cb.setChecked(false);
				} while (true);
			}
			// Written after the loop, so the box that changed sets the last value, even if an
			// unchecked box's own listener wrote false first.
			activity.answered = isChecked;
		}
	}

}
