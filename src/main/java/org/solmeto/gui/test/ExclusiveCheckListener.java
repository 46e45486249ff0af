package org.solmeto.gui.test;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import java.util.ArrayList;
import java.util.Iterator;

class ExclusiveCheckListener implements CompoundButton.OnCheckedChangeListener{

    final TestQuestion activity;
    private final ArrayList checkList;
    private final OptionHolder optionRow;

    ExclusiveCheckListener(TestQuestion activity, ArrayList checkList, OptionHolder optionRow) {
        this.activity = activity;
        this.checkList = checkList;
        this.optionRow = optionRow;
    }

    /**
     * Checking one box clears the others in checkList, giving radio behaviour.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            for (Iterator iterator = checkList.iterator(); iterator.hasNext(); ) {
                CheckBox checkBox = (CheckBox) iterator.next();
                if (checkBox != optionRow.checkBox)
                    checkBox.setChecked(false);
            }

        }
        // Set after the loop, because clearing the previously checked box fires this listener with
        // false. Setting answered earlier would leave it false after a new check.
        activity.answered = isChecked;
    }
}
