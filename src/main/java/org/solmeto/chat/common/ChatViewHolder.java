package org.solmeto.chat.common;

import android.view.View;
import android.widget.TextView;

import org.solmeto.R;

public class ChatViewHolder
{
  private TextView titleView;
  private TextView contentView;
  private View view;

  public ChatViewHolder(View view)
  {
    this.view = view;
  }

  public TextView getTitleView() {
    if (this.titleView == null){
    	
      this.titleView = ((TextView)this.view.findViewById(R.id.chat_item_adviser));
    }
    return this.titleView;
  }

  public TextView getContentView() {
    if (this.contentView == null) {
      this.contentView = ((TextView)this.view.findViewById(R.id.chat_item_user));
    }
    return this.contentView;
  }
}
