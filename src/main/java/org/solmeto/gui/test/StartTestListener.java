package org.solmeto.gui.test;

import android.content.Intent;
import android.view.View;

class StartTestListener implements android.view.View.OnClickListener {

    private final ResultDialog dialog;

    final ShowDialogListener listener;

    StartTestListener(ShowDialogListener showdialoglistener, ResultDialog resultdialog) {
        super();
        this.listener = showdialoglistener;
        this.dialog = resultdialog;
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
