/*
 * Worker-thread task that loads the search history for the screen's uid, or for the current user
 * when uid is null. It then sends message 0 so HistoryResultHandler shows the list.
 */
package org.solmeto.gui.magic;

import org.solmeto.common.SolmeToApi;

class HistoryLoadTask implements Runnable {
    // reference to the instance
    final MagicHistory history;

    HistoryLoadTask(MagicHistory act) {
        this.history = act;
    }

    @Override
    public void run() {
        if (history.uid != null)
            SolmeToApi.loadSearchHistory(history.uid);
        else
            SolmeToApi.loadSearchHistory(SolmeToApi.currentUserId);
        history.handler.sendEmptyMessage(0);
    }
}
