/*
 * Uploads the joined preference string with the current user id on a worker thread. It then posts
 * what 1 to the dialog's handler, with arg1 0 on success and 1 on failure, and with the string in
 * obj for local storage.
 */
package org.solmeto.gui;

import android.os.Message;

import java.util.HashMap;

import org.solmeto.common.SolmeToApi;

class PreferenceSaveTask implements Runnable {

    final PreferenceDialog dialog;
    private final String preference;

    PreferenceSaveTask(PreferenceDialog dialog, String preference) {
        this.dialog = dialog;
        this.preference = preference;
    }

    public void run() {
        HashMap pair = new HashMap();
        pair.put("preference", preference);
        pair.put("", SolmeToApi.currentUserId);
        Message m = new Message();
        m.what = 1;
        m.obj = preference;
        m.arg1 = SolmeToApi.savePreference(pair) ? 0 : 1;
        dialog.handler.sendMessage(m);
    }
}
