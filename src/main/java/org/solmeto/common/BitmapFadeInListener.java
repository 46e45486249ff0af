/*
 * Swaps the image into an ImageView when the fade-in animation starts, so the new picture appears
 * while the view is still fully transparent and then fades up; the other callbacks do nothing.
 */
package org.solmeto.common;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nineoldandroids.animation.Animator;

class BitmapFadeInListener implements Animator.AnimatorListener {
    final ImageLoader owner;
    private final Bitmap bitmap;
    private final ImageView view;
    private final int resId;

    BitmapFadeInListener(ImageLoader ownerLoader, Bitmap bitmap, ImageView view, int resId) {
        this.owner = ownerLoader;
        this.bitmap = bitmap;
        this.view = view;
        this.resId = resId;
    }

    public void onAnimationStart(Animator animation) {
        // A bitmap wins over a resource id; with neither, the view keeps its current image.
        if(bitmap != null) {
            view.setImageBitmap(bitmap);
        }
        else if(resId != 0) {
            view.setImageResource(resId);
        }
    }

    public void onAnimationRepeat(Animator animation) {
    }

    public void onAnimationEnd(Animator animation) {
    }

    public void onAnimationCancel(Animator animation) {
    }
}
