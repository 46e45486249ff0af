/*
 * Blocks the running thread for SHOW_TIME ms (five seconds), then sends an empty message 0 to the
 * callback host's handler. An interrupt ends the task without sending.
 */
package org.solmeto.gui;

// closes the invite dialog a while after its banner is shown
class DialogCallbackTask implements Runnable {
	static final long SHOW_TIME = 5000;

	final DialogCallback callback;

	DialogCallbackTask(DialogCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		try {
			Thread.sleep(SHOW_TIME);
		} catch (InterruptedException e) {
			return;
		}
		callback.host.handler.sendEmptyMessage(0);
	}
}
