/*
 * One-method callback, with no arguments or result, fired through onConfirm.
 */
package org.solmeto.gui.test;

interface SelectionCallback {
    void onConfirm();
}
