/*
 * Centered, dimmed dialog that collects a comment and submits it in the background. Callers set
 * the target, type, optional subtype, extra and hint prefix before the user presses send.
 * SendClickListener passes non-empty text to submit, which builds the parameter map, shows a
 * loading dialog and starts a SubmitTask thread. That task reports to resultHandler, a
 * ResultHandler that dismisses the loading dialog, builds a comment model and forwards it to the
 * callback Handler. Clicks on the root layout or the close button dismiss the dialog.
 */
package org.solmeto.gui;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import java.util.HashMap;

import org.solmeto.common.AppUtils;
import org.solmeto.common.LoadingDialog;
import org.solmeto.common.SolmeToApi;
import org.solmeto.gui.personal.PersonalAct;
import org.solmeto.R;

public class CommentDialog2 extends Dialog {
    RelativeLayout rootLayout;
    Button closeButton;
    Button sendButton;
    EditText inputField;
    Context context;

    /**
     * type selects the submission route in SubmitTask and the model class in ResultHandler; it
     * must be set before send, because a null type makes SubmitTask report failure.
     */
    String type = null;
    String targetId = null;
    String subType = null;
    String extra = null;
    /**
     * When set, hintPrefix is shown as the input hint and is also combined into the submitted
     * content.
     */
    String hintPrefix = null;

    /**
     * Created by submit and dismissed by ResultHandler; it stays null until the first submit.
     */
    LoadingDialog loadingDialog = null;
    Handler callback;
    /**
     * Posts results from the worker thread back to the thread that created this dialog.
     */
    Handler resultHandler;

    public CommentDialog2(Context context, int themeResId) {
        super(context, themeResId);
        resultHandler = new ResultHandler(this);
        init(context);
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    // 评论提交回调
    public void setCallback(Handler callback) {
        this.callback = callback;
    }

    // 扩展信息
    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setHintPrefix(String prefix) {
        this.hintPrefix = prefix;
        inputField.setHint("" + this.hintPrefix + "");
    }

    public void setHint(String hint) {
        inputField.setHint(hint);
    }

    public void init(Context context) {
        // setContentView must come first, because the findViewById calls below look up views in
        // this layout.
        setContentView(R.layout.comment_layout2);
        this.context = context;
        rootLayout = (RelativeLayout) this.findViewById(R.id.root_layer);
        sendButton = (Button) this.findViewById(R.id.send_btn);
        closeButton = (Button) this.findViewById(R.id.close_btn);
        inputField = (EditText) this.findViewById(R.id.comment_input);
        rootLayout.setOnClickListener(new CloseClickListener(this));
        closeButton.setOnClickListener(new CloseClickListener2(this));
        sendButton.setOnClickListener(new SendClickListener(this));

        // Touching outside the dialog or pressing back cancels it.
        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        lp.gravity = Gravity.CENTER;
        lp.dimAmount = 0.75f;              // 对话框之外区域的暗度
        this.getWindow().setAttributes(lp);

        // Without a logged-in user, the personal screen is opened with forced_register set, and
        // the dialog is dismissed right away.
        if (!SolmeToApi.loggedIn) {
            // 提示登录
            AppUtils.showToast(context, "");
            HashMap template = new HashMap();
            template.put("forced_register", "1");
            AppUtils.startActivity(context, PersonalAct.class, template);
            this.dismiss();
        }
    }

    public void submit(String content) {
        // A missing target stops here with a toast; no thread or loading dialog is started.
        if (targetId == null) {
            AppUtils.showToast(this.context, "未指定评论对象");
        } else {
            HashMap template = new HashMap();
            // With a hint prefix set, the prefix is combined with the typed text; otherwise the
            // text is sent as typed.
            template.put("content", hintPrefix == null ?
                    content : "" + hintPrefix + "" + content );
            // fromID carries the current user id; the type-specific keys are added later by
            // SubmitTask.
            template.put("fromID", SolmeToApi.currentUserId);
            // The loading dialog is shown on the calling thread before the worker starts, so
            // ResultHandler finds it set when the result arrives.
            loadingDialog = LoadingDialog.showLoading(context, "", "");
            Runnable task = new SubmitTask(this, template);
            (new Thread(task)).start();
        }
    }
}
