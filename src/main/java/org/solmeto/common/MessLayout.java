/*
 * A vertical LinearLayout of horizontal rows, filled like words on a line. setItems measures each
 * view at its natural size and packs views left to right. It opens a new row when the next view
 * plus the gap would pass the width, and puts the gap only between neighbours in the same row.
 */
package org.solmeto.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * Lays views out as flowing text: left to right in rows, a new row when the next view would pass
 * the given width.
 */
public class MessLayout extends LinearLayout {

    public MessLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public MessLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    /**
     * Replaces the content with the views, in rows no wider than width; gap is the space in pixels
     * left between two views of a row.
     */
    public void setItems(ArrayList views, int width, int gap) {
        // Earlier rows are dropped. Views may be passed again, since each is first detached from
        // its current parent.
        removeAllViews();
        LinearLayout row = null;
        int rowWidth = 0;
        for (Object item : views) {
            // Items must be Views, or this cast throws ClassCastException.
            View view = (View) item;
            if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
            // UNSPECIFIED lets each view report its natural size, unlimited by this layout.
            view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int viewWidth = view.getMeasuredWidth();
            // A new row starts when there is none yet or when a non-empty row would overflow; a
            // view wider than width still goes alone into an empty row. With width 300, gap 10 and
            // widths 120, 120, 80, the first row holds 120, then 120 + 10 + 120 = 250 fits. Then
            // 250 + 10 + 80 = 340 does not fit, so the 80-pixel view opens a second row.
            if (row == null || (rowWidth > 0 && rowWidth + gap + viewWidth > width)) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                rowWidth = 0;
            }
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            if (rowWidth > 0) params.leftMargin = gap;
            row.addView(view, params);
            // Tracks the row's used width including gaps, the same sum tested above.
            rowWidth += (rowWidth > 0 ? gap : 0) + viewWidth;
        }
    }
}
