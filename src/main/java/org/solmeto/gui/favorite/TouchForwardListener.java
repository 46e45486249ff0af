/*
 * Passes touches on a view to the activity's gesture detector and reports them as consumed exactly
 * when the detector handled them.
 */
package org.solmeto.gui.favorite;

import android.view.MotionEvent;
import android.view.View;

class TouchForwardListener implements View.OnTouchListener {
    final FavoriteAct owner;

    TouchForwardListener(FavoriteAct owner) {
        this.owner = owner;
    }

    public boolean onTouch(View v, MotionEvent event) {
        return owner.gestureDetector.onTouchEvent(event);
    }
}
