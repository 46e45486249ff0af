package org.solmeto.common;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns gestures into owner state: scroll distance moves nextX, and taps and long presses are
 * matched to children by screen position.
 */
class HorizontalGestureListener extends GestureDetector.SimpleOnGestureListener {
    final HorizontalListView owner;

    HorizontalGestureListener(HorizontalListView paramHorizontalListView) {
        this.owner = paramHorizontalListView;
    }

    public boolean onDown(MotionEvent paramMotionEvent) {
        return this.owner.onDown(paramMotionEvent);
    }

    public boolean onFling(MotionEvent paramMotionEvent1, MotionEvent paramMotionEvent2, float velocityX, float velocityY) {
        return this.owner.onFling(paramMotionEvent1, paramMotionEvent2, velocityX, velocityY);
    }

    public boolean onScroll(MotionEvent paramMotionEvent1, MotionEvent paramMotionEvent2, float paramFloat1, float paramFloat2) {
        synchronized (this.owner) {
            // The float distance is truncated to int, so sub-pixel movement in each event is
            // dropped.
            this.owner.nextX += (int) paramFloat1;
        }
        this.owner.requestLayout();
        return true;
    }

    public boolean onSingleTapConfirmed(MotionEvent paramMotionEvent) {
        int i = this.owner.getChildCount();
        // Children are tested in order and the first hit wins; the reported position is child
        // index plus leftViewIndex plus one, e.g. child 2 with leftViewIndex 4 gives 7.
        for (int i2 = 0; i2 < i; i2++) {
            View localView = this.owner.getChildAt(i2);
            if (isPointInView(paramMotionEvent, localView)) {
                if (this.owner.itemClickListener != null)
                    this.owner.itemClickListener.onItemClick(this.owner, localView, 1 + (i2 + this.owner.leftViewIndex), this.owner.adapter.getItemId(1 + (i2 + this.owner.leftViewIndex)));
                if (this.owner.itemSelectedListener != null)
                    this.owner.itemSelectedListener.onItemSelected(this.owner, localView, 1 + (i2 + this.owner.leftViewIndex), this.owner.adapter.getItemId(1 + (i2 + this.owner.leftViewIndex)));
                break;
            }
        }
        // True is returned even when no child was hit, so the tap is always consumed.
        return true;
    }

    public void onLongPress(MotionEvent paramMotionEvent) {
        int i = this.owner.getChildCount();
        for (int j = 0; j < i; j++) {
            View localView = this.owner.getChildAt(j);
            if (isPointInView(paramMotionEvent, localView)) {
                if (this.owner.itemLongClickListener != null)
                    this.owner.itemLongClickListener.onItemLongClick(this.owner, localView, 1 + (j + this.owner.leftViewIndex), this.owner.adapter.getItemId(j + (1 + this.owner.leftViewIndex)));
                return;
            }
        }
    }

    /**
     * Compares raw screen coordinates with the child's on-screen rectangle, so the list's own
     * scroll offset never needs subtracting.
     */
    private boolean isPointInView(MotionEvent paramMotionEvent, View paramView) {
        Rect localRect = new Rect();
        int[] arrayOfInt = new int[2];
        paramView.getLocationOnScreen(arrayOfInt);
        int i = arrayOfInt[0];
        int j = paramView.getWidth() + i;
        int k = arrayOfInt[1];
        localRect.set(i, k, j, k + paramView.getHeight());
        return localRect.contains((int) paramMotionEvent.getRawX(), (int) paramMotionEvent.getRawY());
    }
}
