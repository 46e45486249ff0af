/*
 * Opens a three-button prompt asking which test mode to start: yes starts mode 0, no starts mode
 * 1, and decide-later just closes the prompt.
 */
package org.solmeto.gui;

import android.app.AlertDialog;
import android.view.View;

import java.util.HashMap;
import org.solmeto.R;

class ScannerMenuListener implements android.view.View.OnClickListener {


    final ScannerResult scanner;

    ScannerMenuListener(ScannerResult scanner) {
        this.scanner = scanner;
    }

    @Override
    public void onClick(View v) {
        // Both mode listeners share this one map and write their mode into it before passing it as
        // extras to TestQuestionV3.
        final HashMap data = new HashMap();
        AlertDialog.Builder builder = new AlertDialog.Builder(scanner);
        builder.setMessage(R.string.ask_test_mode);
        builder.setTitle(R.string.start_test);
        builder.setPositiveButton(
                scanner.getResources().getString(R.string.yes), new ScannerModeZeroListener(this, data));
        builder.setNeutralButton(scanner.getResources()
                .getString(R.string.no), new ScannerModeOneListener(this, data));
        builder.setNegativeButton(
                scanner.getResources().getString(R.string.decide_later), new ScannerCancelListener(this));
        builder.create().show();
    }
}
