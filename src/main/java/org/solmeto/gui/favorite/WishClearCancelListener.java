/*
 * Cancel button of the clear-wish-list confirmation. It only closes that dialog, so no clear
 * request is made.
 */
package org.solmeto.gui.favorite;

import android.view.View;

class WishClearCancelListener implements View.OnClickListener {
    final WishClearOptionListener owner;
    private final ConfirmDialog dialog;

    WishClearCancelListener(WishClearOptionListener owner, ConfirmDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        dialog.dismiss();
    }
}
