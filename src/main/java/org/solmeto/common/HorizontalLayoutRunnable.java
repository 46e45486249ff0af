package org.solmeto.common;

/**
 * Runnable wrapper so a layout request on the owner can be posted and run later.
 */
class HorizontalLayoutRunnable implements Runnable {
    final HorizontalListView owner;

    HorizontalLayoutRunnable(HorizontalListView paramHorizontalListView) {
        this.owner = paramHorizontalListView;
    }

    public void run() {
        this.owner.requestLayout();
    }
}
