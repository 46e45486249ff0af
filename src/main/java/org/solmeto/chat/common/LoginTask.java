/*
 * Logs in in the background: onPreExecute shows the activity's progress dialog on the UI thread,
 * doInBackground calls doLogin off it, and onPostExecute hands the result to onLoginResult, which
 * dismisses the dialog and either starts the services and calls onLogin or shows a toast.
 */
package org.solmeto.chat.common;

import android.os.AsyncTask;
import android.widget.Toast;

import org.jivesoftware.smack.XMPPException;

class LoginTask extends AsyncTask<Void, Void, Boolean>
{
  private final String username;
  private final String password;
  final ALoginActivity activity;

  LoginTask(ALoginActivity activity, String username, String password)
  {
    this.activity = activity;
    this.username = username;
    this.password = password;
  }

  protected Boolean doLogin(Void[] params) {
    boolean loggedIn = false;
    // An already authenticated connection counts as success; getConnection may block while
    // connecting, so this must stay off the UI thread.
    if (XmppClient.getConnection().isAuthenticated()) {
      loggedIn = true;
    } else {
      try {
        XmppClient.getConnection().login(this.username, this.password);
        loggedIn = XmppClient.getConnection().isAuthenticated();
      } catch (XMPPException ex) {
        // Login failures become false rather than propagating, so onLoginResult always receives a
        // value.
        loggedIn = false;
      }
    }
    return Boolean.valueOf(loggedIn);
  }

  protected void onLoginResult(Boolean result) {
    this.activity.getProgressDialog().dismiss();
    if (result.booleanValue()) {
      this.activity.startBackgroundServices();
      this.activity.onLogin(this.username, this.password);
    } else {
      Toast.makeText(this.activity.context, "waiting...", Toast.LENGTH_SHORT).show();
    }
    super.onPostExecute(result);
  }

  protected void onPreExecute()
  {
    this.activity.getProgressDialog().setTitle("登录中");
    this.activity.getProgressDialog().setMessage("请稍候...");
    this.activity.getProgressDialog().show();
    super.onPreExecute();
  }

  protected Boolean doInBackground(Void[] params) {
    return doLogin(params);
  }

  protected void onPostExecute(Boolean result) {
    onLoginResult(result);
  }
}
