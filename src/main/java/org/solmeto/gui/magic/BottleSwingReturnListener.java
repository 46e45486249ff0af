package org.solmeto.gui.magic;

import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

/**
 * Second link of the chain. It swings the bottle from 20 back to -20 degrees in 600 ms, then hands
 * off to BottleSettleListener.
 */
class BottleSwingReturnListener implements Animation.AnimationListener{
    // reference to the instance
    final BottleSwingListener swingListener;
    
    BottleSwingReturnListener(BottleSwingListener listener){
        this.swingListener = listener;
    }
    
    @Override
    public void onAnimationEnd(Animation animation) {
        // animate the bottle to swing back to its previous position
        RotateAnimation animation3 = new RotateAnimation(20, -20, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.3f);
        // No hold is needed because the next step starts at -20, the same angle this one ends on.
        animation3.setFillAfter(false);
        animation3.setDuration(600);
        animation3.setAnimationListener(new BottleSettleListener(this));

        swingListener.activity.bottleView.startAnimation(animation3);

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

}
