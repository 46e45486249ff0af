/*
 * Continues the shake after the first tilt to 15 degrees. It rotates the bottle from 15 to -15
 * over 600 ms with accelerate-decelerate easing, then hands off to BottleWobbleReturnListener.
 */
package org.solmeto.gui.magic;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

class BottleWobbleListener implements Animation.AnimationListener {
    // reference to the instance
    final BottleDropListener dropListener;
    
    BottleWobbleListener(BottleDropListener dropListener){
        this.dropListener = dropListener;
    }
    
    @Override
    public void onAnimationEnd(Animation animation) {
        // Starts at 15 degrees with the same pivot as the first tilt (the centre, a quarter of the
        // way down), so the motion continues without a jump.
        RotateAnimation rAnimation = new RotateAnimation(15, -15,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.25f);
        rAnimation.setDuration(600);
        rAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        rAnimation.setAnimationListener(new BottleWobbleReturnListener(this));

        MagicBottleActV2.bottleView.startAnimation(rAnimation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

}
