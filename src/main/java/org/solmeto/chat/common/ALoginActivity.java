/*
 * Base login screen: login runs a LoginTask, which after success starts the contact and chat
 * services and calls the subclass's onLogin; openChat opens ChatActivity for a user.
 */
package org.solmeto.chat.common;

import android.content.Intent;

import org.solmeto.chat.base.BaseActivity;
import org.solmeto.chat.model.User;
import org.solmeto.chat.service.IMChatService;
import org.solmeto.chat.service.IMContactService;
import org.solmeto.chat.ui.ChatActivity;

public abstract class ALoginActivity extends BaseActivity
{
  public void login(String username, String password)
  {
    new LoginTask(this, username, password).execute(new Void[0]);
  }

  protected void openChat(User with) {
    Intent i = new Intent(this.context, ChatActivity.class);
    // AChatActivity.onCreate reads this "to" extra as the contact jid.
    i.putExtra("to", with.getName());
    startActivity(i);
  }

  void startBackgroundServices() {
    startService(new Intent(this.context, IMContactService.class));
    startService(new Intent(this.context, IMChatService.class));
  }

  protected abstract void onLogin(String paramString1, String paramString2);
}
