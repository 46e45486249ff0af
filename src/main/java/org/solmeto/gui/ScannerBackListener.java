/*
 * Makes a tap on the scanner screen's back control behave the same as the system back key.
 */
package org.solmeto.gui;

import android.view.View;

class ScannerBackListener implements android.view.View.OnClickListener {


    final ScannerResult scanner;

    ScannerBackListener(ScannerResult scanner) {
        this.scanner = scanner;
    }

    @Override
    public void onClick(View v) {
        scanner.onBackPressed();
    }
}
