/*
 * Handles the decide-later button of the test-mode prompt by closing the prompt without starting a
 * test.
 */
package org.solmeto.gui;

import android.content.DialogInterface;

class ScannerCancelListener implements android.content.DialogInterface.OnClickListener {


    final ScannerMenuListener menu;

    ScannerCancelListener(ScannerMenuListener menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
