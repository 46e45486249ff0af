/*
 * Holds one chat list row's view and looks up its adviser and user text views on first request,
 * then returns the cached references so repeated binds skip findViewById.
 */
package org.solmeto.chat.common;

import android.view.View;
import android.widget.TextView;

import org.solmeto.R;

public class ChatViewHolder
{
  private TextView adviserView;
  private TextView userView;
  private View view;

  public ChatViewHolder(View view)
  {
    this.view = view;
  }

  public TextView getAdviserView() {
    if (this.adviserView == null){
    	
      this.adviserView = ((TextView)this.view.findViewById(R.id.chat_item_adviser));
    }
    return this.adviserView;
  }

  public TextView getUserView() {
    if (this.userView == null) {
      this.userView = ((TextView)this.view.findViewById(R.id.chat_item_user));
    }
    return this.userView;
  }
}
