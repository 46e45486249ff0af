/*
 * Background half of CommentDialog2.submit. It completes the parameter map for the dialog's type,
 * calls the matching SolmeToApi submit method and reports to the dialog's resultHandler. Type 1
 * adds hostID and leaves a message. Type 2 adds a type field, which is the subType or 0, plus the
 * target, and submits a product comment. Type 3 adds journalID and submits a journal comment.
 */
package org.solmeto.gui;

import android.os.Message;

import java.util.HashMap;

import org.solmeto.common.AppUtils;
import org.solmeto.common.SolmeToApi;

// 数据提交异步线程
class SubmitTask implements Runnable {
    private final HashMap params;
    final CommentDialog2 host;

    SubmitTask(CommentDialog2 host, HashMap params) {
        this.host = host;
        this.params = params;
    }

    @Override
    public void run() {
        // With no type there is no method to call, so failure code 1 is sent at once.
        if (host.type == null) {
            host.resultHandler.sendEmptyMessage(1);
        } else {
            if (host.extra != null) {
                params.put("", host.extra);
            }
            // 根据不同类型，提交不同数据
            int retCode = -1;
            if (host.type.equals("1")) {
                params.put("hostID", host.targetId);
                retCode = SolmeToApi.leaveMessage(params);
            } else if (host.type.equals("2")) {
                if (host.subType != null) {
                    params.put("type", host.subType);
                } else {
                    params.put("type", "0");
                }
                params.put("", host.targetId);
                retCode = SolmeToApi.submitProductComment(params);
            } else if (host.type.equals("3")) {
                params.put("journalID", host.targetId);
                retCode = SolmeToApi.submitJournalComment(params);
            }
            // 随用户评论提交，记录事件
            AppUtils.log(params);
            Message msg = new Message();
            // A return code of -1 maps to failure (1). Any other code, for example 57, means
            // success (0) and travels in arg1 as the new comment's id. An unmatched type also
            // leaves the code at -1.
            msg.what = (retCode == -1) ? 1 : 0;
            msg.obj = params.get("content");
            msg.arg1 = retCode;
            host.resultHandler.sendMessage(msg);
        }
    }
}
