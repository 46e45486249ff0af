/*
 * Flips the pages of a ViewFlipper by the sideways distance from finger down to finger up. The
 * touch handler checks the crossroad list and jump map the owning screen fills, tells the
 * page-change listener before each flip, and on a forward swipe past the last page calls the end
 * listener instead of flipping.
 */
package org.solmeto.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.HashMap;

import org.solmeto.callback.Callback;

/**
 * A ViewFlipper turned by a horizontal swipe: leftwards shows the next child, rightwards the one
 * before. A crossroad page is not left forwards by a swipe (its buttons choose the way); from a
 * jump target a swipe back returns to the page that jumped. Swiping on past the last child calls
 * the end listener.
 */
public class MyViewFlipper extends ViewFlipper {
    /** The distance in px a finger must travel sideways to flip. */
    static final int SWIPE_DISTANCE = 60;

    /**
     * False after the layout constructor; while false every touch is declined and nothing flips.
     */
    public boolean flipEnabled;
    public String styleName;
    /** Pages that a forward swipe does not leave. */
    public ArrayList<Integer> crossroadPages = new ArrayList<Integer>();
    /** Jump target page -> the page holding the jump. */
    public HashMap<Integer, Integer> jumpTargets = new HashMap<Integer, Integer>();
    /**
     * Set only by the nested-flipper constructor; null for a flipper built from a layout.
     */
    MyViewFlipper parent;
    BooleanCallback pageChangeListener;
    Callback endListener;
    /**
     * X of the last ACTION_DOWN, read at ACTION_UP to measure the swipe.
     */
    float downX;

    public MyViewFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A flipper inside a page of the parent flipper, named by the page. */
    public MyViewFlipper(Context context, MyViewFlipper parent, String name) {
        super(context);
        this.parent = parent;
        this.styleName = name;
        this.flipEnabled = true;
    }

    /** Told, before a flip, whether it goes to the next page (true) or the one before. */
    public void setOnPageChangeListener(BooleanCallback listener) {
        this.pageChangeListener = listener;
    }

    public void setOnEndListener(Callback listener) {
        this.endListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!flipEnabled)
            return false;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // Negative distance is a leftward swipe. With SWIPE_DISTANCE 60, a finger going from x
            // 300 to 220 travels -80 and flips forward, while one stopping at 250 travels -50 and
            // does nothing.
            float distance = event.getX() - downX;
            int current = getDisplayedChild();
            if (distance < -SWIPE_DISTANCE) {
                // The end listener takes the place of showNext here, since showNext on the last
                // child would wrap round to the first.
                if (current >= getChildCount() - 1) {
                    if (endListener != null)
                        endListener.run();
                } else if (!crossroadPages.contains(current)) {
                    if (pageChangeListener != null)
                        pageChangeListener.onResult(true);
                    showNext();
                }
            } else if (distance > SWIPE_DISTANCE && current > 0) {
                if (pageChangeListener != null)
                    pageChangeListener.onResult(false);
                if (jumpTargets.containsKey(current))
                    setDisplayedChild(jumpTargets.get(current));
                else
                    showPrevious();
            }
        }
        return true;
    }
}
