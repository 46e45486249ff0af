/*
 * On every global layout pass, copies the owner's layoutView width and height into its layoutWidth
 * and layoutHeight fields.
 */
package org.solmeto.common;

import android.view.ViewTreeObserver;

class HeaderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final HeaderGridView owner;

    HeaderLayoutListener(HeaderGridView owner) {
        this.owner = owner;
    }

    public void onGlobalLayout() {
        this.owner.layoutWidth = this.owner.layoutView.getWidth();
        this.owner.layoutHeight = this.owner.layoutView.getHeight();
    }
}
