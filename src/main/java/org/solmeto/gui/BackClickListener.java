/*
 * Click handler that hands a click to the owning ConfigAct's back-press handling, as the back key
 * would.
 */
package org.solmeto.gui;

import android.view.View;

// 返回按钮  callback on click
class BackClickListener implements View.OnClickListener {
    final ConfigAct host;

    BackClickListener(ConfigAct host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        host.onBackPressed();
    }
}
