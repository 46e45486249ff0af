/*
 * Positive-button handler of the test-mode prompt: it closes the prompt and opens TestQuestionV3
 * from the scanner activity with mode 0 in the shared extras map.
 */
package org.solmeto.gui;

import android.content.DialogInterface;

import java.util.HashMap;

import org.solmeto.common.AppUtils;
import org.solmeto.gui.test.TestQuestionV3;

class ScannerModeZeroListener implements android.content.DialogInterface.OnClickListener {


    final ScannerMenuListener menu;
    private final HashMap params;

    ScannerModeZeroListener(ScannerMenuListener menu, HashMap params) {
        this.menu = menu;
        this.params = params;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Overwrites any mode written earlier to the shared map.
        params.put("mode", "0");
        AppUtils.startActivity(menu.scanner, TestQuestionV3.class, params);
    }
}
