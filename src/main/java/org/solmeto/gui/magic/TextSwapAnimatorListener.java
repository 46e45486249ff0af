/*
 * Listener on the hint's fade-in that, when the fade-in starts, sets the hint to the tip at the
 * activity's current tipIndex; BottleIntroThread advances that index after each request.
 */
package org.solmeto.gui.magic;

import com.nineoldandroids.animation.Animator;

import org.solmeto.common.AppUtils;

class TextSwapAnimatorListener implements Animator.AnimatorListener {
    // reference to instance
    final BottleV2Handler handler;
    
    TextSwapAnimatorListener(BottleV2Handler handler){
        this.handler = handler;
    }
    
    /**
     * Runs after the fade-out has played, while the hint is at alpha 0.
     */
    @Override
    public void onAnimationStart(Animator arg0) {
        // swap to the current tip
        handler.activity.hintView.setText(handler.activity.tips[handler.activity.tipIndex]);
        AppUtils.log("start");
    }

    @Override
    public void onAnimationRepeat(Animator arg0) {
        
    }

    @Override
    public void onAnimationEnd(Animator arg0) {
        
    }

    @Override
    public void onAnimationCancel(Animator arg0) {
        
    }

}
