/*
 * Dialog with a title text and a container for caller-supplied views, centered over a dimmed
 * window. create applies the dialog's theme, and initView inflates the layout and wires dismissal,
 * so setMessage and setContentViews work once the constructor returns.
 */
package org.solmeto.common;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import org.solmeto.R;

public class PopupDialog extends Dialog {
    RelativeLayout root;
    TextView messageView;
    LinearLayout contentLayout;
    Context context;

    public PopupDialog(Context context, int theme) {
        super(context, theme);
        initView(context);
    }

    public static PopupDialog create(Context context) {
        return new PopupDialog(context, R.style.ingre_info);
    }

    void initView(Context context) {
        this.context = context;
        setContentView(R.layout.dialog_option);
        root = (RelativeLayout)findViewById(R.id.root);
        // A tap anywhere on the root layout dismisses the dialog, in addition to the outside-touch
        // and back-key cancelling set below.
        root.setOnClickListener(new DialogDismissListener(this));
        messageView = (TextView)findViewById(R.id.dialog_option_title);
        contentLayout = (LinearLayout)findViewById(R.id.contentLayout);
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        layoutParams.gravity = Gravity.CENTER;
        // Content behind the dialog is darkened by 0.75 on a scale where 1 is fully dark, which
        // takes effect only with FLAG_DIM_BEHIND added above.
        layoutParams.dimAmount = 0.75f;
        getWindow().setAttributes(layoutParams);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    public void setContentViews(ArrayList<View> views) {
        // Existing children are removed first, so each call replaces the content rather than
        // appending to it.
        contentLayout.removeAllViews();
        for(View view : views) {
            contentLayout.addView(view);
        }
    }
}
