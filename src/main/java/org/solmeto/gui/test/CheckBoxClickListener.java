/*
 * Click handler for one row of a multi-choice question. It flips the row's check box and records
 * the option id in the activity's checkedIds. It then recomputes the activity's answered flag from
 * every box in the shared checkList.
 */
package org.solmeto.gui.test;

import android.view.View;
import android.widget.CheckBox;

import java.util.ArrayList;
import java.util.Iterator;

class CheckBoxClickListener implements android.view.View.OnClickListener{

    final TestQuestion activity;
    private final OptionHolder optionRow;
    private final ArrayList checkList;

    CheckBoxClickListener(TestQuestion activity, OptionHolder optionRow, ArrayList checkList) {
        this.activity = activity;
        this.optionRow = optionRow;
        this.checkList = checkList;
    }

    @Override
    public void onClick(View view) {
        optionRow.checkBox.toggle();
        // The contains check keeps each option id in checkedIds at most once, however often the
        // row is clicked.
        if(!activity.checkedIds.contains(optionRow.option.getId()))
            activity.checkedIds.add(optionRow.option.getId());
        // Recomputed from scratch: answered is true only while some box in checkList is checked.
        activity.answered = false;
        for (Iterator iterator = checkList.iterator(); iterator.hasNext(); ) {
            // checkList is raw, so each element is cast, and any element that isn't a CheckBox
            // throws ClassCastException.
            CheckBox checkBox = (CheckBox) iterator.next();
            if (checkBox.isChecked())
                activity.answered = true;
        }
    }
}
