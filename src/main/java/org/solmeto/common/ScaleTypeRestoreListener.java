/*
 * Applies the target scale type when the fade-out animation ends, so the view switches scaling
 * while fully transparent, just before the fade-in shows the new image.
 */
package org.solmeto.common;

import android.widget.ImageView;

import com.nineoldandroids.animation.Animator;

class ScaleTypeRestoreListener implements Animator.AnimatorListener {
    private final ImageView view;
    private final ImageView.ScaleType scaleType;
    final ImageLoader owner;

    ScaleTypeRestoreListener(ImageLoader imageLoader, ImageView imageView, ImageView.ScaleType scaleType) {
        this.owner = imageLoader;
        this.view = imageView;
        this.scaleType = scaleType;
    }

    public void onAnimationStart(Animator animation) {
    }

    public void onAnimationRepeat(Animator animation) {
    }

    /**
     * Only the end of the fade-out acts; a cancelled animation leaves the scale type unchanged.
     */
    public void onAnimationEnd(Animator animation) {
        this.view.setScaleType(this.scaleType);
    }

    public void onAnimationCancel(Animator animation) {
    }
}
