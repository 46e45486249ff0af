/*
 * Requests a fresh layout of its HorizontalListView each time it runs.
 */
package org.solmeto.common;

class HorizontalLayoutRunnable implements Runnable {
    final HorizontalListView owner;

    HorizontalLayoutRunnable(HorizontalListView owner) {
        this.owner = owner;
    }

    public void run() {
        this.owner.requestLayout();
    }
}
