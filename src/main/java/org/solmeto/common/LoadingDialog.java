package org.solmeto.common;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import org.solmeto.R;

/**
 * Progress dialog with a fixed loading message; cancelling it also finishes the Activity it was
 * built with.
 */
public class LoadingDialog extends ProgressDialog {
    private String message = null;
    private TextView messageView;
    /**
     * Set only by the Activity constructor, so cancelling a dialog built from a plain Context
     * finishes no Activity.
     */
    Activity activity; // if you want to finish the activity when loading dialog been canceled

    public LoadingDialog(Activity context) {
        super(context);
        String loadingString = "正在加载，请稍候...";
        init(context, loadingString);
    }

    public LoadingDialog(Context context) {
        super(context);
        String loadingString = "正在加载，请稍候...";
        init(context, loadingString);
    }

    void init(Activity context, String message) {
        this.message = message;
        this.activity = context;
        // Back cancels, and so can finish the Activity; touching outside does nothing.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    void init(Context context, String message) {
        this.message = message;
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_loading_dialog);
        // The message is applied only here at creation, so it has to be set before show().
        messageView = (TextView)findViewById(R.id.message);
        messageView.setText(message);
    }

    @Override
    public void cancel() {
        if(activity != null) activity.finish();
        super.cancel();
    }

    /**
     * Shows the dialog at once and returns it so the caller can dismiss it.
     */
    public static LoadingDialog showLoading(Activity context, CharSequence title, CharSequence message) {
        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.setIndeterminate(false);
        loadingDialog.show();
        return loadingDialog;
    }

    public static LoadingDialog showLoading(Context context, CharSequence title, CharSequence message) {
        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.setIndeterminate(false);
        loadingDialog.show();
        return loadingDialog;
    }
}
