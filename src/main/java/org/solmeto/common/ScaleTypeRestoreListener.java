package org.solmeto.common;

import android.widget.ImageView;

import com.nineoldandroids.animation.Animator;

/**
 * Fade-out listener: once the view is fully transparent it switches to the scale type the new
 * image needs, so the change happens while hidden.
 */
class ScaleTypeRestoreListener implements Animator.AnimatorListener {
    private final ImageView view;
    private final ImageView.ScaleType scaleType;
    final ImageLoader owner;

    ScaleTypeRestoreListener(ImageLoader imageLoader, ImageView imageView, ImageView.ScaleType paramScaleType) {
        this.owner = imageLoader;
        this.view = imageView;
        this.scaleType = paramScaleType;
    }

    public void onAnimationStart(Animator paramAnimator) {
    }

    public void onAnimationRepeat(Animator paramAnimator) {
    }

    public void onAnimationEnd(Animator paramAnimator) {
        this.view.setScaleType(this.scaleType);
    }

    public void onAnimationCancel(Animator paramAnimator) {
    }
}
