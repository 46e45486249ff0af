/*
 * Turns the boolean from clearSearchHistory into one of two empty messages for the handler held by
 * the listener's history.
 */
package org.solmeto.gui.magic;

import org.solmeto.common.SolmeToApi;

/**
 * Clears search history off the UI thread and reports the outcome to the history handler.
 */
class ClearHistoryTask implements Runnable {

    final MagicHistoryRefreshListener listener;
    ClearHistoryTask(MagicHistoryRefreshListener listener){
        this.listener = listener;
    }
    @Override
    public void run(){
        // The handler is read through listener.history.handler only after the call returns, so
        // that chain must be set before the task runs.
        boolean status = SolmeToApi.clearSearchHistory();
        
        // What 1 means success and 2 means failure; HistoryResultHandler shows the matching
        // message.
        if (status){
            listener.history.handler.sendEmptyMessage(1);
        } else{
            listener.history.handler.sendEmptyMessage(2);
        }
    }
}
