/*
 * Turns gestures detected on a HorizontalListView into list behaviour. Down and fling events go
 * back to the owner, and scrolls shift its nextX offset and request a layout. Taps and long
 * presses are hit-tested against the visible children to fire the item listeners.
 */
package org.solmeto.common;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class HorizontalGestureListener extends GestureDetector.SimpleOnGestureListener {
    final HorizontalListView owner;

    HorizontalGestureListener(HorizontalListView owner) {
        this.owner = owner;
    }

    public boolean onDown(MotionEvent e) {
        return this.owner.onDown(e);
    }

    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return this.owner.onFling(e1, e2, velocityX, velocityY);
    }

    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        synchronized (this.owner) {
            // Scroll distances accumulate into nextX, with the fraction dropped by the int cast;
            // the layout pass requested next is what moves the children.
            this.owner.nextX += (int) distanceX;
        }
        this.owner.requestLayout();
        return true;
    }

    public boolean onSingleTapConfirmed(MotionEvent e) {
        int i = this.owner.getChildCount();
        for (int j = 0; j < i; j++) {
            View child = this.owner.getChildAt(j);
            // The reported position is the child index plus leftViewIndex plus one, e.g.
            // leftViewIndex 4 and the third child (j = 2) give 7. Only the first child hit fires,
            // and the tap is consumed either way.
            if (isPointInView(e, child)) {
                if (this.owner.itemClickListener != null)
                    this.owner.itemClickListener.onItemClick(this.owner, child, 1 + (j + this.owner.leftViewIndex), this.owner.adapter.getItemId(1 + (j + this.owner.leftViewIndex)));
                if (this.owner.itemSelectedListener != null)
                    this.owner.itemSelectedListener.onItemSelected(this.owner, child, 1 + (j + this.owner.leftViewIndex), this.owner.adapter.getItemId(1 + (j + this.owner.leftViewIndex)));
                break;
            }
        }
        return true;
    }

    public void onLongPress(MotionEvent e) {
        int i = this.owner.getChildCount();
        for (int j = 0; j < i; j++) {
            View child = this.owner.getChildAt(j);
            if (isPointInView(e, child)) {
                if (this.owner.itemLongClickListener != null)
                    this.owner.itemLongClickListener.onItemLongClick(this.owner, child, 1 + (j + this.owner.leftViewIndex), this.owner.adapter.getItemId(j + (1 + this.owner.leftViewIndex)));
                return;
            }
        }
    }

    private boolean isPointInView(MotionEvent e, View view) {
        Rect rect = new Rect();
        int[] location = new int[2];
        // Screen coordinates on both sides, the view's location and the raw event point, make the
        // test independent of the list's scroll offset and of where the child sits in its parent.
        view.getLocationOnScreen(location);
        int i = location[0];
        int j = view.getWidth() + i;
        int k = location[1];
        rect.set(i, k, j, k + view.getHeight());
        return rect.contains((int) e.getRawX(), (int) e.getRawY());
    }
}
