/*
 * Click handler that opens the AboutAct screen from the ConfigAct that owns it, passing no extra
 * parameters.
 */
package org.solmeto.gui;

import android.view.View;

import org.solmeto.common.AppUtils;

// 关于我们折叠框  callback on click
class AboutClickListener implements View.OnClickListener {
    final ConfigAct host;

    AboutClickListener(ConfigAct host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        AppUtils.startActivity(host, AboutAct.class, null);
    }
}
