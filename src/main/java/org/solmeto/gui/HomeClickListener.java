/*
 * Home button handler. When the host is already HomeAct, the click acts as back. Anywhere else it
 * starts HomeAct with FLAG_ACTIVITY_CLEAR_TOP, so an existing HomeAct in the task is brought
 * forward and the activities above it are finished.
 */
package org.solmeto.gui;

import android.content.Intent;
import android.view.View;

// 首页按钮 callback on click
class HomeClickListener implements View.OnClickListener {
    final XSlider host;

    HomeClickListener(XSlider host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        if (host.hostActivity instanceof HomeAct) {
            host.hostActivity.onBackPressed();
        } else {
            Intent intent = new Intent(host.hostActivity, HomeAct.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            host.hostActivity.startActivity(intent);
        }
    }
}
