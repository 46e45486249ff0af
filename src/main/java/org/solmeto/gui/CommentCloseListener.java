/*
 * Dismisses the owning CommentDialog; init attaches it to the outside layout, so taps around the
 * box close it.
 */
package org.solmeto.gui;

import android.view.View;

class CommentCloseListener implements View.OnClickListener {


    final CommentDialog dialog;

    CommentCloseListener(CommentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
