package org.solmeto.gui.magic;

import android.os.Handler;
import android.os.Message;

/**
 * Handler for MagicBottleAct. Only what 10 does anything: it starts the activity's rotate
 * animation on the bottle view.
 */
class BottleMessageHandler extends Handler {
    // reference to the instance
    final MagicBottleAct activity;
    
    BottleMessageHandler(MagicBottleAct act){
        this.activity = act;
    }
    
    @Override
    public void handleMessage(Message msg){
        super.handleMessage(msg);
        switch (msg.what) {
        // when receiving a message of rotate request, start a animation 
            case 10:
                activity.bottleView.startAnimation(activity.rotateAnimation);
                break;
            default:
                break;
        }
    }
}
