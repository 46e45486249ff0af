/*
 * Runs on CommentDialog2's thread to finish a submit started by SubmitTask. It first dismisses the
 * loading dialog. On what 0 it builds a comment model, forwards it to the dialog's callback as
 * message 101 and closes the dialog. On what 1 it only shows a toast and leaves the dialog open,
 * so the text can be sent again.
 */
package org.solmeto.gui;

import android.os.Handler;
import android.os.Message;

import org.solmeto.common.AppUtils;
import org.solmeto.common.SolmeToApi;
import org.solmeto.model.Comment;
import org.solmeto.model.PlainContent;
import org.solmeto.model.ReplyComment;
import org.solmeto.model.TypedContent;

// 对话框结果回调
class ResultHandler extends Handler {
    final CommentDialog2 host;

    ResultHandler(CommentDialog2 host) {
        this.host = host;
    }

    @Override
    public void handleMessage(Message msg) {
        host.loadingDialog.dismiss();
        if (msg.what == 0) {
            AppUtils.showToast(host.context, "");
            // 评论模型
            Comment comment = new Comment();
            // host.type picks the model subclass: 1 gives ReplyComment, 2 gives TypedContent, 3
            // gives PlainContent, and any other value keeps the base Comment.
            if (host.type.equals("1")) {
                comment = new ReplyComment();
            } else if (host.type.equals("2")) {
                comment = new TypedContent();
            } else if (host.type.equals("3")) {
                comment = new PlainContent();
            }
            // arg1 carries the server return code from SubmitTask, and it is used as the new
            // comment's id; for example, a return of 42 gives id 42.
            comment.id = String.valueOf(msg.arg1);
            comment.nickname = SolmeToApi.userNickname;
            if (comment.nickname == null || comment.nickname.isEmpty()) {
                comment.nickname = "";
            }
            comment.content = msg.obj.toString();
            comment.avatar = SolmeToApi.userAvatar;
            // A fresh comment starts with zero likes and is stamped with the current time.
            comment.likeCount = "0";
            comment.commitDate = AppUtils.formatTime(System.currentTimeMillis());
            if (host.callback != null) {
                Message cbmsg = new Message();
                cbmsg.what = 101;
                cbmsg.obj = comment;
                host.callback.sendMessage(cbmsg);
            }
            host.dismiss();
        } else if (msg.what == 1) {
            AppUtils.showToast(host.context, "");
        }
    }
}
