/*
 * Closes the confirmation dialog when its background layout is tapped, and neither button's action
 * runs.
 */
package org.solmeto.gui.favorite;

import android.view.View;

class DialogCancelListener implements View.OnClickListener {
    final ConfirmDialog dialog;

    DialogCancelListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View view) {
        dialog.dismiss();
    }
}
