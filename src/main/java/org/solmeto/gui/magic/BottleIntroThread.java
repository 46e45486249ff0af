package org.solmeto.gui.magic;

import org.solmeto.common.AppUtils;

/**
 * Every 5 seconds it asks the handler to cycle the hint, then advances tipIndex, wrapping from the
 * last tip back to 0; an interrupt ends it.
 */
class BottleIntroThread extends Thread {
    // reference to the instance
    final MagicBottleActV2 activity;

    BottleIntroThread(MagicBottleActV2 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        while (true) {
            try {
                Thread.sleep(5000);
            } catch (InterruptedException e1) {
                // the screen is gone (MagicBottleActV2.onDestroy)
                return;
            }
            try {
                // The message is sent before the index moves.
                activity.handler.sendEmptyMessage(5);

                if (activity.tipIndex == activity.tips.length - 1) {
                    activity.tipIndex = 0;
                } else
                    activity.tipIndex++;
            } catch (Exception e) {
                e.printStackTrace();
            }
            AppUtils.log("intro_thread working");
        }
    }
}
