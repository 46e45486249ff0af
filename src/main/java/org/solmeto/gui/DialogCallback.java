/*
 * Callback for InviteDialog; run hands the work to a DialogCallbackTask on a new thread.
 */
package org.solmeto.gui;

import org.solmeto.callback.Callback;

class DialogCallback implements Callback {
    final InviteDialog host;

    DialogCallback(InviteDialog host) {
        this.host = host;
    }

    @Override
    public void run() {
        (new Thread(new DialogCallbackTask(this))).start();
    }
}
