/*
 * Switches the favourites tabs on a horizontal fling and animates both the old and the new tab
 * view. tabIndex mirrors the selected tab, and TabChangedListener keeps it in step.
 */
package org.solmeto.gui.favorite;

import android.view.GestureDetector;
import android.view.MotionEvent;

class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
    int tabIndex = 0;
    final FavoriteAct activity;

    SwipeGestureListener(FavoriteAct activity) {
        this.activity = activity;
    }

    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

        try {
            // A fling that drifts more than 250 px vertically is not treated as a tab swipe.
            if (Math.abs(e1.getY() - e2.getY()) > 250) {
                return false;
            }

            // A leftward fling, for example from x=400 to x=250, travels 150, which is more than
            // 120. With a speed above 200 px/s it moves to the next tab, unless the last tab is
            // already shown.
            if (e1.getX() - e2.getX() > 120 && Math.abs(velocityX) > 200) {

                if (tabIndex < activity.tabHost.getTabWidget().getTabCount() - 1) {
                    ++tabIndex;

                    activity.tabHost.getCurrentView().startAnimation(activity.exitNextAnim);
                    activity.tabHost.setCurrentTab(tabIndex);
                    activity.tabHost.getCurrentView().startAnimation(activity.enterNextAnim);
                }

            } else if (e2.getX() - e1.getX() > 120 && Math.abs(velocityX) > 200) {

                if (tabIndex > 0) {
                    --tabIndex;

                    activity.tabHost.getCurrentView().startAnimation(activity.exitPrevAnim);
                    activity.tabHost.setCurrentTab(tabIndex);
                    activity.tabHost.getCurrentView().startAnimation(activity.enterPrevAnim);
                }

            }
        } catch (Exception e) {
        }

        return true;
    }
}
