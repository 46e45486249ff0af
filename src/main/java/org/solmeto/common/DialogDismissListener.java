/*
 * Click handler that dismisses the PopupDialog it was built with, whichever view was tapped.
 */
package org.solmeto.common;

import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    final PopupDialog dialog;

    DialogDismissListener(PopupDialog popupDialog) {
        this.dialog = popupDialog;
    }

    public void onClick(View view) {
        dialog.dismiss();
    }
}
