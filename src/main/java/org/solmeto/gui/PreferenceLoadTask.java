/*
 * Fetches the preference options on a worker thread and posts them with arg1 set to 1 when the map
 * is empty and 0 otherwise; what stays 0, the load code.
 */
package org.solmeto.gui;

import android.os.Message;

import java.util.HashMap;

import org.solmeto.common.SolmeToApi;

class PreferenceLoadTask implements Runnable {

    final PreferenceDialog dialog;

    PreferenceLoadTask(PreferenceDialog dialog) {
        this.dialog = dialog;
    }

    public void run() {
        HashMap data = SolmeToApi.getPreferenceOptions();
        Message m = new Message();
        m.obj = 0;
        m.arg1 = data.size() == 0 ? 1 : 0;
        m.obj = data;
        dialog.handler.sendMessage(m);
    }
}
