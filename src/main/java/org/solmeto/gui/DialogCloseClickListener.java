/*
 * Click handler bound to an InviteDialog; a click dismisses that dialog immediately and does
 * nothing else.
 */
package org.solmeto.gui;

import android.view.View;

// 对话框关闭按钮
class DialogCloseClickListener implements View.OnClickListener {
    final InviteDialog host;

    DialogCloseClickListener(InviteDialog host) {
        this.host = host;
    }

    // 关闭对话框
    @Override
    public void onClick(View v) {
        host.dismiss();
    }
}
