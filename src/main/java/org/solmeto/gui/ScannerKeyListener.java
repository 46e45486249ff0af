/*
 * Treats Enter in the scanner input as a confirm press.
 */
package org.solmeto.gui;

import android.view.KeyEvent;
import android.view.View;

class ScannerKeyListener implements android.view.View.OnKeyListener {


    final ScannerResult scanner;

    ScannerKeyListener(ScannerResult scanner) {
        this.scanner = scanner;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only ACTION_DOWN counts, so one key press clicks once, not again on release. Returning
        // false lets the view still process the key.
        if (keyCode == android.view.KeyEvent.KEYCODE_ENTER
                && event.getAction() == android.view.KeyEvent.ACTION_DOWN) {
            scanner.confirmButton.performClick();
        }
        return false;
    }
}
