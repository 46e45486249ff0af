/*
 * Checks the typed code, and if it is not blank, shows the progress dialog and submits it with the
 * scanned barcode on a ScannerSearchTask thread. Blank input only shows a prompt toast.
 */
package org.solmeto.gui;

import android.view.View;

import org.solmeto.common.AppUtils;
import org.solmeto.R;

class ScannerSearchListener implements android.view.View.OnClickListener {


    final ScannerResult scanner;

    ScannerSearchListener(ScannerResult scanner) {
        this.scanner = scanner;
    }

    @Override
    public void onClick(View v) {
        String code = scanner.codeInput.getText().toString();
        // trim makes whitespace-only input count as blank.
        if (code != null && !code.trim().isEmpty()) {
            scanner.progressDialog.show();
            new Thread(new ScannerSearchTask(this, code)).start();
        } else {
            AppUtils.showToast(scanner, scanner.getResources()
                    .getString(R.string.scaner_feedback_prompt));
        }
    }
}
