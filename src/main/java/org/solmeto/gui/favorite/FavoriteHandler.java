/*
 * Turns messages from the favourites background threads into view updates on the handler's thread.
 * Any message first dismisses the loading dialog if it is still showing. Codes 0, 1 and 2 attach a
 * fresh adapter to the using, wish and ingredient lists once each load is done. Code 3 refreshes
 * all three adapters and shows the update toast after a remove or clear, and code 4 shows the
 * warning toast when the server call failed.
 */
package org.solmeto.gui.favorite;

import android.os.Handler;
import android.os.Message;

import org.solmeto.R;
import org.solmeto.common.AppUtils;
import org.solmeto.common.ProductListAdapter;
import org.solmeto.common.SolmeToApi;

class FavoriteHandler extends Handler {
    final FavoriteAct activity;

    FavoriteHandler(FavoriteAct activity) {
        this.activity = activity;
    }

    public void handleMessage(Message m) {
        if (activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }

        if (m.what == 0) {
            activity.usingList.setAdapter(new ProductListAdapter(activity, activity.usingItems, false, "using"));
        } else if (m.what == 1) {
            activity.wishList.setAdapter(new ProductListAdapter(activity, activity.wishItems, false, "wish"));
        } else if (m.what == 2) {
            activity.collectedList.setAdapter(new IngredientAdapter(activity, activity.collectedItems));
        } else if (m.what == 3) {
            ((ProductListAdapter) activity.wishList.getAdapter()).notifyDataSetChanged();
            ((ProductListAdapter) activity.usingList.getAdapter()).notifyDataSetChanged();
            ((IngredientAdapter) activity.collectedList.getAdapter()).notifyDataSetChanged();

            AppUtils.showToast(SolmeToApi.appContext,
                    SolmeToApi.appContext.getResources().getString(R.string.toast_update));
        } else if (m.what == 4) {
            AppUtils.showToast(SolmeToApi.appContext,
                    SolmeToApi.appContext.getResources().getString(R.string.toast_warning));
        }
    }
}
