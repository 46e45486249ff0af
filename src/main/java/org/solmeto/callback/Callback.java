/*
 * Declares a single no-argument hook that callers invoke through run.
 */
package org.solmeto.callback;

/**
 * simple callback interface with a parameterless event
 *
 */
public interface Callback {

	public void run();
}
