/*
 * Copies the selected tab's index into the swipe listener, so a swipe made after a tapped tab
 * change steps from the correct tab.
 */
package org.solmeto.gui.favorite;

import android.widget.TabHost;

class TabChangedListener implements TabHost.OnTabChangeListener {
    final FavoriteAct owner;

    TabChangedListener(FavoriteAct owner) {
        this.owner = owner;
    }

    public void onTabChanged(String tabId) {
        owner.gestureListener.tabIndex = owner.tabHost.getCurrentTab();
    }
}
