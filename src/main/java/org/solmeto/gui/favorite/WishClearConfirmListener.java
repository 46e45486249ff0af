/*
 * Confirm button for clearing the wish list. It closes the option popup, starts the clear on a
 * background thread, and then closes the confirmation dialog.
 */
package org.solmeto.gui.favorite;

import android.view.View;

import org.solmeto.common.PopupDialog;

class WishClearConfirmListener implements View.OnClickListener {
    final WishClearOptionListener owner;
    private final PopupDialog dialog;
    private final ConfirmDialog confirmDialog;

    WishClearConfirmListener(WishClearOptionListener owner, PopupDialog dialog, ConfirmDialog confirmDialog) {
        this.owner = owner;
        this.dialog = dialog;
        this.confirmDialog = confirmDialog;
    }

    public void onClick(View view) {
        dialog.dismiss();
        new Thread(new WishClearRunnable(this)).start();
        confirmDialog.dismiss();
    }
}
