/*
 * Runs when clear is picked in an ingredient's long-press popup. It closes the popup and shows a
 * centred confirmation dialog: confirm clears the ingredients in the background, and cancel only
 * closes the confirmation.
 */
package org.solmeto.gui.favorite;

import android.view.View;

import org.solmeto.R;
import org.solmeto.common.PopupDialog;

class CollectedClearOptionListener implements View.OnClickListener {
    final FavoriteItemLongClickListener owner;
    private final PopupDialog dialog;

    CollectedClearOptionListener(FavoriteItemLongClickListener owner, PopupDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        dialog.dismiss();

        ConfirmDialog confirmDialog = new ConfirmDialog(owner.activity, R.style.selectImgDlgStyle);
        // The popup is passed on so the confirm listener can dismiss it again before starting the
        // clear.
        confirmDialog.setConfirmListener(new CollectedClearConfirmListener(this, dialog, confirmDialog));
        confirmDialog.setCancelListener(new ConfirmCancelListener(this, confirmDialog));

        confirmDialog.show();
    }
}
