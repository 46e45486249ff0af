/*
 * Each click builds and shows a new share dialog over the config screen, styled with
 * R.style.dialog.
 */
package org.solmeto.gui;

import android.view.View;
import org.solmeto.R;

// 弹出对话框
class ShareDialogClickListener implements View.OnClickListener {
    final ConfigAct host;

    ShareDialogClickListener(ConfigAct host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        (new ScreenshotDialog(host, R.style.dialog)).show();
    }
}
