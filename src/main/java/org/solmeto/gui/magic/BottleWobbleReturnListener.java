/*
 * Brings the wobbling bottle back from -15 degrees to upright in 300 ms, then hands off to
 * BottleSlideBackListener, which lowers the bottle again.
 */
package org.solmeto.gui.magic;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

class BottleWobbleReturnListener implements Animation.AnimationListener {
    // reference to the instance
    final BottleWobbleListener wobbleListener;

    BottleWobbleReturnListener(BottleWobbleListener wobbleListener) {
        this.wobbleListener = wobbleListener;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        RotateAnimation rAnimation = new RotateAnimation(-15, 0,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.25f);
        rAnimation.setDuration(300);
        // Fill after holds the upright angle until the slide animation replaces it.
        rAnimation.setFillAfter(true);
        rAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        rAnimation.setAnimationListener(new BottleSlideBackListener(this));

        MagicBottleActV2.bottleView.startAnimation(rAnimation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

}
