/*
 * After the first swing from -20 to 20 degrees ends, swings the bottle back from 20 to -20 over
 * 600 ms. It then hands off to BottleSettleListener for the final return to upright.
 */
package org.solmeto.gui.magic;

import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

class BottleSwingReturnListener implements Animation.AnimationListener{
    // reference to the instance
    final BottleSwingListener swingListener;
    
    BottleSwingReturnListener(BottleSwingListener listener){
        this.swingListener = listener;
    }
    
    @Override
    public void onAnimationEnd(Animation animation) {
        // animate the bottle to swing back to its previous position
        RotateAnimation swingBack = new RotateAnimation(20, -20, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.3f);
        // No fill after; BottleSettleListener starts its own rotation at -20 degrees as soon as
        // this one ends.
        swingBack.setFillAfter(false);
        swingBack.setDuration(600);
        swingBack.setAnimationListener(new BottleSettleListener(this));

        swingListener.activity.bottleView.startAnimation(swingBack);

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

}
