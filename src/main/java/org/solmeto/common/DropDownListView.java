/*
 * A ListView subclass that adds no behaviour, so it can be named in layouts.
 */
package org.solmeto.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The list of the discussion detail screen: a ListView placed from a layout.
 */
public class DropDownListView extends ListView {

    public DropDownListView(Context context) {
        super(context);
    }

    /**
     * This two-argument constructor is the one layout inflation calls.
     */
    public DropDownListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
