/*
 * Closes the favourites screen when the navigator's left button is tapped, as if Back were
 * pressed.
 */
package org.solmeto.gui.favorite;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final FavoriteAct activity;

    BackClickListener(FavoriteAct activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.onBackPressed();
    }
}
