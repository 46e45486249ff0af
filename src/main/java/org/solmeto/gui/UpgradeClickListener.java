/*
 * Click handler that opens UpgradeAct from the activity held by the owning XSlider, passing no
 * extra parameters.
 */
package org.solmeto.gui;

import android.view.View;

import org.solmeto.common.AppUtils;
import org.solmeto.gui.advice.UpgradeAct;

// 升级列入折叠框  callback on click
class UpgradeClickListener implements View.OnClickListener {
    final XSlider host;

    UpgradeClickListener(XSlider host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        AppUtils.startActivity(host.hostActivity, UpgradeAct.class, null);
    }
}
