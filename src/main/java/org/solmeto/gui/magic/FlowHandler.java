/*
 * Receives the per-frame requests that FlowMotionTask posts from its background loop and, for code
 * 0, lays out the flow's items on this handler's thread; other codes are ignored.
 */
package org.solmeto.gui.magic;

import android.os.Handler;
import android.os.Message;

class FlowHandler extends Handler {
    // reference to the instance

    final IngredientFlow flow;

    FlowHandler(IngredientFlow flow) {
        this.flow = flow;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:

                flow.layoutItems();

                break;
            default:

                break;
        }
    }
}
