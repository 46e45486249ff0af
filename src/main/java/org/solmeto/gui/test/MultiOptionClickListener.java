/*
 * Handles a tap on an answer row by toggling its checkbox, then updating the activity's chosen
 * answers. Multi-answer questions add or remove this answer and set answered when any box in the
 * list is checked. Single-answer questions replace the choices with just this answer.
 */
package org.solmeto.gui.test;

import android.view.View;
import android.widget.CheckBox;

import java.util.ArrayList;

class MultiOptionClickListener implements android.view.View.OnClickListener {

	private final TestQuestionV3 activity;

	private final ChoiceRowHolder holder;

	private final ArrayList checkBoxes;

	MultiOptionClickListener(TestQuestionV3 activity,
			ChoiceRowHolder holder, ArrayList checkBoxes) {
		super();
		this.activity = activity;
		this.holder = holder;
		this.checkBoxes = checkBoxes;
	}

	@Override
	public void onClick(View v) {
		// Toggling first means the box states read below already include this tap.
		holder.checkBox.toggle();
		if (activity.currentNode.multi) {
			if (activity.state.choices.contains(holder.answer))
				activity.state.choices.remove(holder.answer);
			else
				activity.state.choices.add(holder.answer);
			activity.answered = false;
			for (int i = 0; i < checkBoxes.size(); i++) {
				if (((CheckBox) checkBoxes.get(i)).isChecked()) {
					activity.answered = true;
					break;
				}
			}

		} else {
			activity.state.choices.clear();
			activity.state.choices.add(holder.answer);
		}
	}

}
