/*
 * Dismisses the owning PreferenceDialog; init attaches it to the outside layout, so taps around
 * the box close it.
 */
package org.solmeto.gui;

import android.view.View;

class PreferenceCloseListener implements View.OnClickListener {

    final PreferenceDialog dialog;

    PreferenceCloseListener(PreferenceDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View v) {
        dialog.dismiss();
    }
}
