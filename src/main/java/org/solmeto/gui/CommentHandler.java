/*
 * Handles CommentPostTask's result on the dialog's thread, always closing the loading dialog
 * first. On success (what 0) it hides the keyboard, builds a Message2 from the posted text and the
 * session's user values, forwards it to the result handler and dismisses the dialog. On failure
 * (what 1) it shows a toast and keeps the dialog open.
 */
package org.solmeto.gui;

import android.os.Handler;
import android.os.Message;

import org.solmeto.common.AppUtils;
import org.solmeto.common.SolmeToApi;
import org.solmeto.gui.personal.PersonalAct;
import org.solmeto.model.Message2;

class CommentHandler extends Handler {


    final CommentDialog dialog;

    CommentHandler(CommentDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void handleMessage(Message m) {
        dialog.loadingDialog.dismiss();
        if (m.what == 0) {
            AppUtils.hideKeyboard(CommentDialog.inputText, PersonalAct.instance);
            Message2 message = new Message2();
            // arg1 holds the status returned by leaveMessage, which becomes the new message's id.
            message.setId("" + m.arg1);
            message.setFromId(SolmeToApi.currentUserId);
            message.setNickname(SolmeToApi.userNickname);
            message.setContent(m.obj.toString());
            message.setAvatar(SolmeToApi.userAvatar);
            message.setCommitDate(AppUtils.formatTime(System
                    .currentTimeMillis()));
            if (dialog.resultHandler != null) {
                Message r = new Message();
                r.what = 110;
                r.obj = message;
                dialog.resultHandler.sendMessage(r);
            }
            dialog.dismiss();
        } else if (m.what == 1) {
            AppUtils.showToast(dialog.context,
                    "");
        }

    }
}
