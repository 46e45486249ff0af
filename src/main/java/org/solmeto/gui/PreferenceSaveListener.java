/*
 * Routes a tap on the save button to PreferenceDialog.saveSelection, which joins and uploads the
 * chosen ids.
 */
package org.solmeto.gui;

import android.view.View;

class PreferenceSaveListener implements View.OnClickListener {

    final PreferenceDialog dialog;

    PreferenceSaveListener(PreferenceDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View v) {
        dialog.saveSelection();
    }
}
