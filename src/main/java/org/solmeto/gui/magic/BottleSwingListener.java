package org.solmeto.gui.magic;

import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

/**
 * First link of the swing chain. When the first animation ends, the bottle swings from -20 to 20
 * degrees, then BottleSwingReturnListener takes over.
 */
class BottleSwingListener implements Animation.AnimationListener{
    // reference to instance
    final MagicBottleAct activity;
    
    BottleSwingListener(MagicBottleAct activity){
        this.activity = activity;
    }
    
    @Override
    public void onAnimationEnd(Animation animation) {
        /*
         * a swinging animation starts after the first animation ends,
         * and a listener is set to chain the next animation
         */
        

        RotateAnimation swing = new RotateAnimation(-20, 20, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.3f);
        // Holds the 20-degree end pose, so the next step, which starts at 20, begins without a
        // jump.
        swing.setFillAfter(true);
        swing.setDuration(600);

        swing.setAnimationListener(new BottleSwingReturnListener(this));

        activity.bottleView.startAnimation(swing);

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }
}
