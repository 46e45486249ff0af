/*
 * Confirm button of the clear-favourite-ingredients dialog. It closes the option popup, starts the
 * clear on a background thread, and then closes the confirmation.
 */
package org.solmeto.gui.favorite;

import android.view.View;

import org.solmeto.common.PopupDialog;

class CollectedClearConfirmListener implements View.OnClickListener {
    final CollectedClearOptionListener owner;
    private final PopupDialog dialog;
    private final ConfirmDialog confirmDialog;

    CollectedClearConfirmListener(CollectedClearOptionListener owner, PopupDialog dialog, ConfirmDialog confirmDialog) {
        this.owner = owner;
        this.dialog = dialog;
        this.confirmDialog = confirmDialog;
    }

    public void onClick(View view) {
        dialog.dismiss();
        // The owner chain leads to the activity, so the clear empties the same list the ingredient
        // adapter shows and reports through the activity's handler.
        new Thread(new CollectedClearRunnable(owner.owner.activity.collectedItems, owner.owner.activity.handler)).start();
        confirmDialog.dismiss();
    }
}
