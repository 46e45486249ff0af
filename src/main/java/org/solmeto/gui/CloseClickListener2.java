/*
 * Click handler for the comment dialog's close button; it dismisses the dialog without submitting
 * anything typed.
 */
package org.solmeto.gui;

import android.view.View;

// 取消提交 callback on click
class CloseClickListener2 implements View.OnClickListener {
    final CommentDialog2 host;

    CloseClickListener2(CommentDialog2 host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        host.dismiss();
    }
}
