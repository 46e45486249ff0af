package org.solmeto.gui.magic;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Moves the bottle down by a fifth of its height, matching the earlier lift.
 * BottleResultOpenListener then opens the results.
 */
class BottleSlideBackListener implements Animation.AnimationListener {
    // reference to the instance
    final BottleWobbleReturnListener wobbleReturn;

    BottleSlideBackListener(BottleWobbleReturnListener wobbleReturn) {
        this.wobbleReturn = wobbleReturn;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        /*
         * animation to move the bottle back to the bottom
         */

        Animation slideDown = new TranslateAnimation(0, 0,
                0, MagicBottleActV2.bottleView.getHeight() / 5);
        slideDown.setDuration(300);
        // Fill-after holds the lowered position once the animation ends.
        slideDown.setFillEnabled(true);
        slideDown.setFillAfter(true);

        slideDown.setAnimationListener(new BottleResultOpenListener(this));

        MagicBottleActV2.bottleView.startAnimation(slideDown);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

}
