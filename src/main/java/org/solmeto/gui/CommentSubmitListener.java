/*
 * Reads the shared input field and submits its text through the dialog; empty input is ignored,
 * with no request and no toast.
 */
package org.solmeto.gui;

import android.view.View;

class CommentSubmitListener implements android.view.View.OnClickListener {


    final CommentDialog dialog;

    CommentSubmitListener(CommentDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View v) {
        String content = CommentDialog.inputText.getText()
                .toString();
        if (content != null && !content.isEmpty()) {
            dialog.submitComment(content);
        }
    }
}
