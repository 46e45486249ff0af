/*
 * Click handler for a single-choice row: it flips the row's check box and stores the row's option
 * id as the current entry's answer, which NextClickListener then reads.
 */
package org.solmeto.gui.test;

import android.view.View;

class RadioClickListener implements android.view.View.OnClickListener{
    final TestQuestion activity;
    private final OptionHolder optionRow;

    RadioClickListener(TestQuestion activity, OptionHolder optionRow) {
        this.activity = activity;
        this.optionRow = optionRow;
    }

    @Override
    public void onClick(View view) {
        optionRow.checkBox.toggle();
        activity.answerStore.answer = optionRow.option.getId();
    }
}
