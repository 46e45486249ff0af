/*
 * Scan button handler that starts the Scanner activity for a result with request code 1, so its
 * result returns to the host activity's onActivityResult under that code.
 */
package org.solmeto.gui;

import android.content.Intent;
import android.view.View;

// 扫描条形码按钮  callback on click
class ScanClickListener implements View.OnClickListener {
    final XSlider host;

    ScanClickListener(XSlider host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(host.hostActivity, Scanner.class);
        host.hostActivity.startActivityForResult(intent, 1);
    }
}
