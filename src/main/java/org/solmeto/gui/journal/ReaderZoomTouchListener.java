/*
 * Toggles a zoom animation on an element image when touched. The first touch saves the view's
 * layout params and works out a position that centers the scaled image. Each ACTION_DOWN then
 * animates toward that centered, scaled position or back to the saved one, as isZoom selects. An
 * animation listener receives the end state.
 */
package org.solmeto.gui.journal;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsoluteLayout.LayoutParams;
import android.widget.ImageView;

import org.solmeto.model.JournalElement;

class ReaderZoomTouchListener implements View.OnTouchListener {
	private final float zoomScale;
	private final ImageView coverImage;
	private final int screenWidth;
	private final int screenHeightWithoutTitleAndTabHost;
	final Bitmap bitmap;
	int layer;
	LayoutParams layParams;
	boolean isOriginalInfoSaved;
	boolean isZoom;
	int newX;
	int newY;
	final ReaderHandler handler;

	ReaderZoomTouchListener(ReaderHandler handler,
			JournalElement journalElement, ImageView coverImage,
			int screenWidth, float zoomScale,
			int screenHeightWithoutTitleAndTabHost, Bitmap bitmap) {
		this.handler = handler;
		this.coverImage = coverImage;
		this.screenWidth = screenWidth;
		this.zoomScale = zoomScale;
		this.screenHeightWithoutTitleAndTabHost = screenHeightWithoutTitleAndTabHost;
		this.bitmap = bitmap;
		layer = journalElement.getLayer();
		layParams = null;
		isOriginalInfoSaved = true;
		isZoom = false;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// on first touch remember the original layout and compute the centered zoom position
		if (isOriginalInfoSaved) {
			layParams = (LayoutParams) this.coverImage.getLayoutParams();
			newX = (int) ((screenWidth - layParams.width * zoomScale) / 2.0F);
			newY = (int) ((screenHeightWithoutTitleAndTabHost - layParams.height * zoomScale) / 2.0F);
			isOriginalInfoSaved = false;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (!isZoom) {
				Matrix matrix = new Matrix();
				matrix.postScale(zoomScale, zoomScale);
				// The image is replaced by a copy scaled by zoomScale through the matrix, with
				// filtering on.
				Bitmap translateBitmap = Bitmap.createBitmap(bitmap, 0, 0,
						bitmap.getWidth(), bitmap.getHeight(), matrix, true);
				coverImage.setImageBitmap(translateBitmap);
				LayoutParams lp = (LayoutParams) coverImage.getLayoutParams();
				int currentX = lp.x;
				int currentY = lp.y;
				LayoutParams temps = new LayoutParams((int) (layParams.width * zoomScale), 
						(int) (layParams.height * zoomScale), 
						newX, 
						newY);

				// The translation is relative to the current position, so it moves the view by the
				// gap to newX and newY over 200 ms.
				Animation ta = new TranslateAnimation(0, newX - currentX, 0, newY
						- currentY);
				ta.setInterpolator(new AccelerateDecelerateInterpolator());
				ta.setDuration(200L);
				// ZoomInAnimationListener receives temps, the zoomed size at the centered
				// position.
				ta.setAnimationListener(new ZoomInAnimationListener(this, coverImage, temps));
				// false lets each animation keep its own interpolator. The scale pivots on the
				// view's top-left corner.
				AnimationSet set = new AnimationSet(false);
				ScaleAnimation anim = new ScaleAnimation(1,zoomScale, 1, zoomScale);
				anim.setDuration(200);
				set.addAnimation(anim);
				set.addAnimation(ta);
				coverImage.startAnimation(set);
				  
			} else {
				LayoutParams lp = (LayoutParams) coverImage.getLayoutParams();
				int currentX = lp.x;
				int currentY = lp.y;

				// Zooming out moves back to the x and y captured on the first touch and scales by
				// 1 / zoomScale.
				Animation ta = new TranslateAnimation(0, layParams.x - currentX, 
						0, layParams.y - currentY);
				ta.setInterpolator(new AccelerateDecelerateInterpolator());
				ta.setDuration(200L);
				ta.setAnimationListener(new ZoomOutAnimationListener(this, coverImage));
				AnimationSet set = new AnimationSet(false);
				ScaleAnimation anim = new ScaleAnimation(1,1/zoomScale, 1, 1/zoomScale);
				anim.setDuration(200);
				set.addAnimation(anim);
				set.addAnimation(ta);
				coverImage.startAnimation(set);
			}
		}
		// Returning true consumes every event, so later events of the gesture keep arriving here.
		return true;
	}
}
