/*
 * Handler that closes an InviteDialog when any message arrives. It first dismisses the dialog's
 * loading dialog if one was created, and it ignores the message contents.
 */
package org.solmeto.gui;

import android.os.Handler;
import android.os.Message;

// 收到消息后关闭对话框
class DialogDismissHandler extends Handler {
    final InviteDialog host;

    DialogDismissHandler(InviteDialog host) {
        this.host = host;
    }

    @Override
    public void handleMessage(Message msg) {
        if (host.loadingDialog != null) {
            host.loadingDialog.dismiss();
        }
        host.dismiss();
    }
}
