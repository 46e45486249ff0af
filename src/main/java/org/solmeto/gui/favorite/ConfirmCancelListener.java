/*
 * Cancel button of the ingredient-clear confirmation. It only closes that dialog, so no clear
 * request is sent and the list stays as it is.
 */
package org.solmeto.gui.favorite;

import android.view.View;

class ConfirmCancelListener implements View.OnClickListener {
    final CollectedClearOptionListener owner;
    private final ConfirmDialog dialog;

    ConfirmCancelListener(CollectedClearOptionListener owner, ConfirmDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        dialog.dismiss();
    }
}
