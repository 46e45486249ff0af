/*
 * Click handler that opens the chat LoginActivity from the XSlider's host activity through
 * AppUtils.startActivity, passing no extra parameters.
 */
package org.solmeto.gui;

import android.view.View;

import org.solmeto.common.AppUtils;
import org.solmeto.chat.ui.LoginActivity;

// 预约折叠框  callback on click
class ReserveClickListener implements View.OnClickListener {
    final XSlider host;

    ReserveClickListener(XSlider host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        AppUtils.startActivity(host.hostActivity, LoginActivity.class, null);
    }
}
