/*
 * Forwards a click on the container to the IngreTag it wraps, running whatever click handling that
 * tag has.
 */
package org.solmeto.common;

import android.view.View;

import org.solmeto.gui.product.IngreTag;

class TagClickListener implements View.OnClickListener {
    private final IngreTag tag;
    final IngreListAdapter adapter;

    TagClickListener(IngreListAdapter adapter, IngreTag tag) {
        this.adapter = adapter;
        this.tag = tag;
    }

    public void onClick(View view) {
        tag.performClick();
    }
}
