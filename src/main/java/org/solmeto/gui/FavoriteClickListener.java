/*
 * Click handler that opens the favorites screen, FavoriteAct, from the owning ConfigAct without
 * passing any extra parameters.
 */
package org.solmeto.gui;

import android.view.View;

import org.solmeto.common.AppUtils;
import org.solmeto.gui.favorite.FavoriteAct;

// 收藏  callback on click
class FavoriteClickListener implements View.OnClickListener {
    final ConfigAct host;

    FavoriteClickListener(ConfigAct host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        AppUtils.startActivity(host, FavoriteAct.class, null);
    }
}
