/*
 * Runs on a worker thread: fetches the current user's ingredient wish list and posts it to the
 * activity's handler as message 0. BottleV2Handler then dismisses the loader and fills the flow.
 */
package org.solmeto.gui.magic;

import android.os.Message;

import java.util.ArrayList;

import org.solmeto.common.SolmeToApi;

class BottleLoadTask implements Runnable {
    // reference to instance
    final BottleLayoutReadyListener layoutListener;
    
    BottleLoadTask(BottleLayoutReadyListener listener){
        this.layoutListener = listener;
    }
    
    @SuppressWarnings({
            "unchecked", "rawtypes"
    })
    @Override
    public void run() {
        ArrayList list = SolmeToApi.getIngredientWishList(SolmeToApi.currentUserId);

        final Message msg = new Message();
        msg.what = 0;
        // The list may be null or empty; the handler shows a toast in that case.
        msg.obj = list;
        layoutListener.activity.handler.sendMessage(msg);
    }
}
