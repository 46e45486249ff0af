/*
 * Presents a centered, dimmed comment box and posts the entered text in the background. Callers
 * set the host, from, extra and target ids, an optional prefix and a result handler. submitComment
 * then builds the request map, shows a loading dialog and runs CommentPostTask on a new thread,
 * and that thread's outcome returns through messageHandler to CommentHandler. When the session is
 * not logged in, construction shows a toast, opens PersonalAct with forced_register and dismisses
 * the dialog.
 */
package org.solmeto.gui;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashMap;

import org.solmeto.common.AppUtils;
import org.solmeto.common.LoadingDialog;
import org.solmeto.common.SolmeToApi;
import org.solmeto.gui.personal.PersonalAct;
import org.solmeto.R;

public class CommentDialog extends Dialog {
    Button cancelButton;
    Button submitButton;
    Context context;
    /**
     * Static, so the listener and handler classes can reach it without a dialog reference. Each
     * newly built dialog replaces it, so only the latest dialog's field is addressed.
     */
    public static EditText inputText;
    Handler resultHandler;
    TextView titleView;
    RelativeLayout outsideLayout;
    String defaultText = null;
    String hostId = null;
    String fromId = null;
    String extraId = null;
    /**
     * Must be set before submitting; submitComment only toasts while it is null.
     */
    String targetId = null;
    String prefix = null;
    LoadingDialog loadingDialog = null;
    /**
     * Created along with the dialog, so it binds to the creating thread's looper and results
     * posted from the worker thread are handled there.
     */
    Handler messageHandler = new CommentHandler(this);

    public CommentDialog(Context context, int theme) {
        super(context, theme);
        init(context);
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setHint(String hint) {
        inputText.setHint(hint);
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void init(Context context) {
        this.setContentView(R.layout.chat_dialog);
        this.context = context;
        titleView = (TextView) findViewById(R.id.title);
        titleView.setText("");
        outsideLayout = (RelativeLayout) findViewById(R.id.outside);
        submitButton = (Button) findViewById(R.id.post);
        cancelButton = (Button) findViewById(R.id.cancel);
        inputText = (EditText) findViewById(R.id.content);
        outsideLayout.setOnClickListener(new CommentCloseListener(
                this));
        cancelButton.setOnClickListener(new CommentCancelListener(
                this));
        submitButton.setOnClickListener(new CommentSubmitListener(
                this));
        // Both the back key and taps outside the window cancel the dialog.
        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        params.gravity = Gravity.CENTER;
        // Dims the content behind the dialog to 0.75; FLAG_DIM_BEHIND above is what makes the
        // amount apply.
        params.dimAmount = (float) 0.75;
        getWindow().setAttributes(params);
        // users who are not logged in are sent to register first
        if (!SolmeToApi.loggedIn) {
            AppUtils.showToast(context, "");
            HashMap arguments = new HashMap();
            arguments.put("forced_register", "1");
            AppUtils.startActivity(context, PersonalAct.class, arguments);
            this.dismiss();
        }
    }

    public void setHostId(String hostId) {
        this.hostId = hostId;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public void setExtraId(String extraId) {
        this.extraId = extraId;
    }

    public void submitComment(String content) {
        if (targetId == null) {
            AppUtils.showToast(context, "\u672a\u6307\u5b9a\u8bc4\u8bba\u5bf9\u8c61");
        } else {
            HashMap parameters = new HashMap();
            // With a prefix set, the sent content is the prefix followed by the user's text.
            if (this.prefix != null) {
                parameters.put("content", this.prefix + "" + content);
            } else {
                parameters.put("content", content);
            }
            parameters.put("hostID", hostId);
            parameters.put("", extraId);
            parameters.put("fromID", fromId);
            // Kept in a field because CommentHandler dismisses it when the post finishes.
            loadingDialog = LoadingDialog.showLoading(context, "",
                    "");
            new Thread(new CommentPostTask(this,
                    parameters)).start();
        }
    }

    public void setResultHandler(Handler resultHandler) {
        this.resultHandler = resultHandler;
    }
}
