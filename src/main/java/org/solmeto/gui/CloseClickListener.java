/*
 * Click handler that CommentDialog2 attaches to its root layout, so a click there dismisses that
 * dialog.
 */
package org.solmeto.gui;

import android.view.View;

// 关闭Dialog窗口
class CloseClickListener implements View.OnClickListener {
    final CommentDialog2 host;

    CloseClickListener(CommentDialog2 host) {
        this.host = host;
    }

    // 对话框空白区域 callback on click
    @Override
    public void onClick(View view) {
        host.dismiss();
    }
}
