/*
 * Runs when clear is chosen in a wished product's popup. It closes the popup and shows a
 * confirmation dialog on the activity: confirm clears the wish list in the background, and cancel
 * only closes the confirmation.
 */
package org.solmeto.gui.favorite;

import android.view.View;

import org.solmeto.R;
import org.solmeto.common.PopupDialog;

class WishClearOptionListener implements View.OnClickListener {
    final WishItemLongClickListener owner;
    private final PopupDialog dialog;

    WishClearOptionListener(WishItemLongClickListener owner, PopupDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        dialog.dismiss();

        ConfirmDialog confirmDialog = new ConfirmDialog(owner.owner, R.style.selectImgDlgStyle);
        confirmDialog.setConfirmListener(new WishClearConfirmListener(this, dialog, confirmDialog));
        confirmDialog.setCancelListener(new WishClearCancelListener(this, confirmDialog));

        confirmDialog.show();
    }
}
