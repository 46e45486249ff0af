/*
 * Click handler that opens the settings screen, ConfigAct, from the activity held by the owning
 * XSlider, with no extra parameters.
 */
package org.solmeto.gui;

import android.view.View;

import org.solmeto.common.AppUtils;

// 设置折叠框  callback on click
class ConfigClickListener implements View.OnClickListener {
    final XSlider host;

    ConfigClickListener(XSlider host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        AppUtils.startActivity(host.hostActivity, ConfigAct.class, null);
    }
}
