/*
 * Worker-thread body that submits the typed code as feedback for the scanner's barcode. It then
 * posts what 1 to the scanner's handler, with arg1 0 on success and 1 on failure.
 */
package org.solmeto.gui;

import android.os.Message;

import org.solmeto.common.SolmeToApi;

class ScannerSearchTask implements Runnable {

    final ScannerSearchListener listener;
    private final String query;

    ScannerSearchTask(ScannerSearchListener listener, String query) {
        this.listener = listener;
        this.query = query;
    }

    public void run() {
        Message m = new Message();
        m.what = 1;
        m.arg1 = SolmeToApi.submitBarcodeFeedback(listener.scanner.barCode, query) ? 0 : 1;
        listener.scanner.handler.sendMessage(m);
    }
}
