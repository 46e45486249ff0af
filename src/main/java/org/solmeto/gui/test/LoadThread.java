/*
 * Thread whose run only posts an empty message with what 0 to the activity's handler.
 */
package org.solmeto.gui.test;

class LoadThread extends Thread {
    final TestQuestion activity;

    LoadThread(TestQuestion activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.handler.sendEmptyMessage(0);
    }
}
