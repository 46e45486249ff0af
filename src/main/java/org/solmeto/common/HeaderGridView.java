/*
 * A vertical ScrollView whose single child is a column LinearLayout holding an optional header and
 * then rows of item views. setHeader and setItemViews both edit that column. setItemViews clears
 * it, puts the header back first and lays items into horizontal rows of equal-weight cells. A
 * HeaderLayoutListener, given this view, is registered for the column's global layout events.
 */
package org.solmeto.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;

/**
 * A scrolling column: an optional header view on top, then item views laid out in rows of a given
 * number of columns.
 */
public class HeaderGridView extends ScrollView {
    /** The column that holds the header and the rows. */
    View layoutView;
    int layoutWidth;
    int layoutHeight;
    private View header;
    private final LinearLayout rows;

    public HeaderGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        layoutView = rows;
        // A ScrollView takes only one direct child, so everything goes into rows. Its WRAP_CONTENT
        // height lets the column grow past the screen and scroll.
        addView(rows, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        rows.getViewTreeObserver().addOnGlobalLayoutListener(new HeaderLayoutListener(this));
    }

    /** Puts the view on top, in place of an earlier header. */
    public void setHeader(View view) {
        if (header != null)
            rows.removeView(header);
        // A view can have only one parent, so it is detached from any earlier parent before being
        // added.
        if (view.getParent() != null)
            ((ViewGroup) view.getParent()).removeView(view);
        header = view;
        rows.addView(view, 0);
    }

    /** Shows the views in rows of cols equal cells, in place of earlier items. */
    public void setItemViews(ArrayList<View> views, int cols) {
        // Removing all views also drops the header, so it is added back here and stays on top.
        rows.removeAllViews();
        if (header != null)
            rows.addView(header);
        LinearLayout row = null;
        for (int i = 0; i < views.size(); i++) {
            // cols must be at least 1. Every cols-th item starts a new full-width row, and with 0
            // the modulo throws ArithmeticException.
            if (i % cols == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(LinearLayout.HORIZONTAL);
                rows.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // Width 0 with weight 1 gives every cell an equal share of the row.
            row.addView(views.get(i), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        // Pads a short last row with empty weighted cells so its items keep the width of those in
        // full rows. For 7 views in 3 columns, 7 % 3 = 1, so i runs 1 and 2 and adds two fillers.
        // A remainder of 0 adds none, and an empty list leaves row null.
        if (row != null)
            for (int i = views.size() % cols; i > 0 && i < cols; i++)
                row.addView(new View(getContext()), new LinearLayout.LayoutParams(0, 0, 1));
    }
}
