package org.solmeto.gui.magic;

import org.solmeto.R;
import android.view.View;

import org.solmeto.common.LoadingDialog;

/**
 * Click handler for the history refresh button. It shows a loading dialog, then clears search
 * history on a background thread.
 */
class MagicHistoryRefreshListener implements View.OnClickListener {
	
    // reference to the instance
    final MagicHistory history;
    
    // constructor to initialize the reference
    MagicHistoryRefreshListener(MagicHistory act){
        this.history = act;
    }

    @Override
    public void onClick(View v) {
        // Stored on the history screen so HistoryResultHandler can dismiss it when the result
        // arrives.
        history.loadingDialog = LoadingDialog.showLoading(history, history.getResources().getString(
                R.string.refresh_title), history.getResources().getString(R.string.refresh_msg));
        // run the request off the UI thread
        ClearHistoryTask task = new ClearHistoryTask(this);

        new Thread(task).start();
    }

}
