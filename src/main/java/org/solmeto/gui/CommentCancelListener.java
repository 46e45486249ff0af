/*
 * Click handler that closes the owning CommentDialog without submitting anything; init attaches it
 * to the cancel button.
 */
package org.solmeto.gui;

import android.view.View;

class CommentCancelListener implements android.view.View.OnClickListener {


    final CommentDialog dialog;

    CommentCancelListener(CommentDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View v) {
        dialog.dismiss();
    }
}
