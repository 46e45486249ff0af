/*
 * Click handler for ConfigAct's push row: a click anywhere on the row flips pushSwitch's checked
 * state.
 */
package org.solmeto.gui;

import android.view.View;

// 切换推送开关
class ToggleBoxClickListener implements View.OnClickListener {
    final ConfigAct host;

    ToggleBoxClickListener(ConfigAct host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        host.pushSwitch.toggle();
    }
}
