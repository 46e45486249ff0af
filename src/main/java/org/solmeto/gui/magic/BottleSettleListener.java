/*
 * Last step of the swing sequence: after the swing back to -20 degrees ends, it rotates the bottle
 * from -20 back to 0 over 300 ms. It uses the same pivot as the swing, the horizontal centre 30
 * percent down.
 */
package org.solmeto.gui.magic;

import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;

class BottleSettleListener implements Animation.AnimationListener {

    // reference to the instance
    final BottleSwingReturnListener returnListener;

    BottleSettleListener(BottleSwingReturnListener returnListener) {
        this.returnListener = returnListener;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // rotate the bottle back to its upright position

        RotateAnimation settle = new RotateAnimation(-20, 0, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.3f);
        settle.setDuration(300);
        settle.setInterpolator(new DecelerateInterpolator(1.5f));

        // No listener is attached, so the chain of animations ends here.
        returnListener.swingListener.activity.bottleView.startAnimation(settle);

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

}
