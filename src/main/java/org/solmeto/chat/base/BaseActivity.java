/*
 * Base screen for the app: onCreate keeps the activity as context and creates the progress dialog
 * that LoginTask shows and dismisses.
 */
package org.solmeto.chat.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import org.solmeto.chat.common.XmppClient;

public class BaseActivity extends Activity {
    /**
     * 上下文
     */
    public Context context = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;
        // Runs before subclasses call XmppClient.getConnection, which builds its connection from
        // this configuration.
        XmppClient.configure(this);
        progressDialog = new ProgressDialog(context);
    }

    private ProgressDialog progressDialog = null;

    public ProgressDialog getProgressDialog() {
        return progressDialog;
    }
}
