/*
 * Single-method callback that hands one boolean result back to its caller.
 */
package org.solmeto.common;

public abstract interface BooleanCallback {
    public void onResult(boolean result);
}
