/*
 * Worker-thread body that posts the comment parameters and sends the outcome to the dialog's
 * messageHandler.
 */
package org.solmeto.gui;

import android.os.Message;

import java.util.HashMap;

import org.solmeto.common.SolmeToApi;

class CommentPostTask implements Runnable {


    final CommentDialog dialog;
    private final HashMap params;

    CommentPostTask(CommentDialog dialog, HashMap params) {
        this.dialog = dialog;
        this.params = params;
    }

    public void run() {
        int status = SolmeToApi.leaveMessage(params);
        Message message = new Message();
        // A status of -1 maps to failure code 1; any other status, for example 42, becomes success
        // code 0, with 42 kept in arg1.
        message.what = status == -1 ? 1 : 0;
        message.obj = params.get("content");
        message.arg1 = status;
        dialog.messageHandler.sendMessage(message);

    }
}
