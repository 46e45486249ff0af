/*
 * Second step of the shake sequence that BottleV2Handler starts with a lift. When the lift starts,
 * it flags the activity as shaken. When the lift ends, it moves the bottle's layout to the raised
 * spot and starts a 15 degree tilt, which BottleWobbleListener continues.
 */
package org.solmeto.gui.magic;

import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsoluteLayout;

import org.solmeto.common.AppUtils;
import org.solmeto.common.SolmeToApi;

class BottleDropListener implements Animation.AnimationListener {
    // reference to instance
    final BottleV2Handler handler;

    BottleDropListener(BottleV2Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        /*
         * adjust the layout parameters of the bottle to prevent flash back
         */
        AbsoluteLayout.LayoutParams bottlelayout = new AbsoluteLayout.LayoutParams(AppUtils.dpToPx(130.0f),
                AppUtils.dpToPx(231.0f), SolmeToApi.screenWidth / 2 - AppUtils.dpToPx(130.0f)/2, handler.activity.bottleTop
                        - MagicBottleActV2.bottleView.getHeight() / 5);

        // The new position centres the 130 dp wide bottle (half the screen width minus 65 dp) and
        // puts its top a fifth of its height above bottleTop, which is where the lift left it.
        MagicBottleActV2.bottleView.setLayoutParams(bottlelayout);
        // animation to wobble the bottle right/left
        RotateAnimation rAnimation = new RotateAnimation(0, 15,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.25f);
        rAnimation.setDuration(300);
        rAnimation.setInterpolator(new DecelerateInterpolator());
        // The pivot is the horizontal centre, a quarter of the way down, so the bottle tilts
        // around a point near its top.
        rAnimation.setAnimationListener(new BottleWobbleListener(this));

        MagicBottleActV2.bottleView.startAnimation(rAnimation);

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Set only when the lift actually begins.
        handler.activity.shaken = true;
    }

}
