/*
 * Closes the result dialog and starts TestQuestionV3 with mode "1" as a string extra.
 * FLAG_ACTIVITY_CLEAR_TOP brings an existing instance in the task forward and clears the
 * activities above it. setFlags replaces any flags already on the intent.
 */
package org.solmeto.gui.test;

import android.content.Intent;
import android.view.View;

class StartTestListener implements android.view.View.OnClickListener {

    private final ResultDialog dialog;

    final ShowDialogListener listener;

    StartTestListener(ShowDialogListener listener, ResultDialog dialog) {
        super();
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(listener.activity, TestQuestionV3.class);
        intent.putExtra("mode", "1");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        dialog.dismiss();
        listener.activity.startActivity(intent);
    }

}
