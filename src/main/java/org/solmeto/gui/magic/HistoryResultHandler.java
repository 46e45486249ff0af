/*
 * Handles MagicHistory's background results on the main thread. Code 0 means the search history
 * has loaded and binds it to the list. Codes 1 and 2 show a done or failed toast for a refresh.
 */
package org.solmeto.gui.magic;

import org.solmeto.R;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import org.solmeto.common.AppUtils;
import org.solmeto.common.SolmeToApi;

class HistoryResultHandler extends Handler {
    // reference to the instance
    final MagicHistory history;
    HistoryResultHandler(MagicHistory act){
        this.history = act;
    }
    @Override
    public void handleMessage(Message msg) {
        // Runs for every message code, so loadingDialog must already be non-null.
        history.loadingDialog.dismiss();
        switch (msg.what) {
        // search history has been loaded
            case 0:
                // The adapter is still created when the history is empty, and the empty view is
                // shown beside it.
                if (SolmeToApi.searchHistory.size() == 0)
                    history.emptyView.setVisibility(View.VISIBLE);

                // displays the history list
                history.adapter = new IngredientListAdapter(history, SolmeToApi.searchHistory);
                history.listView.setAdapter(history.adapter);
                break;
            case 1:
                AppUtils.showToast(SolmeToApi.appContext,
                        SolmeToApi.appContext.getResources().getString(R.string.refresh_done));
                // The adapter wraps the shared searchHistory list, so notifying it redraws that
                // list's current contents; before the first load there is no adapter to notify.
                if (history.adapter != null)
                    history.adapter.notifyDataSetChanged();
                break;
            case 2:
                AppUtils.showToast(SolmeToApi.appContext,
                        SolmeToApi.appContext.getResources().getString(R.string.refresh_fail));
                break;
            default:

                break;
        }
    }
}
