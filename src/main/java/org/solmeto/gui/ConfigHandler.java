/*
 * Handles the results of settings updates for ConfigAct and shows a load-error toast when an
 * update fails. Message codes 0 and 1 are treated alike: obj holds a Boolean, and false triggers
 * the toast.
 */
package org.solmeto.gui;

import android.os.Handler;
import android.os.Message;

import org.solmeto.common.AppUtils;
import org.solmeto.R;

// 设置结果回调，失败时提示
class ConfigHandler extends Handler {
    final ConfigAct host;

    ConfigHandler(ConfigAct host) {
        this.host = host;
    }

    @Override
    public void handleMessage(Message msg) {
        ConfigAct ctx = this.host;

        if (msg.what == 0) {
            // obj is unboxed directly, so senders must put a non-null Boolean in it.
            if (!((Boolean) msg.obj)) {
                AppUtils.showToast(ctx, host.getResources().getString(R.string.load_error_text));
            }
        } else if (msg.what == 1) {
            if (!((Boolean) msg.obj)) {
                AppUtils.showToast(ctx, host.getResources().getString(R.string.load_error_text));
            }
        }

        super.handleMessage(msg);
    }
}
