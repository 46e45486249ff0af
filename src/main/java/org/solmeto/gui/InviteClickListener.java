/*
 * Click handler that opens InviteAct from the activity held by the owning XSlider, passing no
 * extra parameters.
 */
package org.solmeto.gui;

import android.view.View;

import org.solmeto.common.AppUtils;
import org.solmeto.gui.personal.InviteAct;

// 邀请好友折叠框  callback on click
class InviteClickListener implements View.OnClickListener {
    final XSlider host;

    InviteClickListener(XSlider host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        AppUtils.startActivity(host.hostActivity, InviteAct.class,
                null);
    }
}
