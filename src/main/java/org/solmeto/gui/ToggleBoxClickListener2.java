/*
 * Click handler that flips ConfigAct's weatherSwitch, so clicking the row changes the switch as
 * tapping it would.
 */
package org.solmeto.gui;

import android.view.View;

// 切换天气开关
class ToggleBoxClickListener2 implements View.OnClickListener {
    final ConfigAct host;

    ToggleBoxClickListener2(ConfigAct host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        host.weatherSwitch.toggle();
    }
}
