/*
 * Send button handler for CommentDialog2: it reads the input text and calls submit only when the
 * text is non-empty, so an empty input does nothing.
 */
package org.solmeto.gui;

import android.view.View;

// 提交  callback on click
class SendClickListener implements View.OnClickListener {
    final CommentDialog2 host;

    SendClickListener(CommentDialog2 host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        // 提交评论到服务器 调用LoadingDialog进行提示
        String content = host.inputField.getText().toString();
        if (content != null && !content.isEmpty()) {
            host.submit(content);
        }
    }
}
