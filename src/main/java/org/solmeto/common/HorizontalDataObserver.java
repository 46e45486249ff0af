/*
 * Reacts to adapter changes on a HorizontalListView: a change flags dataChanged, an invalidation
 * resets the owner, and both then redraw and re-lay it out.
 */
package org.solmeto.common;

import android.database.DataSetObserver;

class HorizontalDataObserver extends DataSetObserver {
    final HorizontalListView owner;

    HorizontalDataObserver(HorizontalListView owner) {
        this.owner = owner;
    }

    public void onChanged() {
        // Locks the owner, as the scroll handler does when it moves nextX.
        synchronized (this.owner) {
            this.owner.dataChanged = true;
        }
        this.owner.invalidate();
        this.owner.requestLayout();
    }

    public void onInvalidated() {
        this.owner.reset();
        this.owner.invalidate();
        this.owner.requestLayout();
    }
}
