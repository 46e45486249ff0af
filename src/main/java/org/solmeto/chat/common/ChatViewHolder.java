package org.solmeto.chat.common;

import android.view.View;
import android.widget.TextView;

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
    	
      this.titleView = ((TextView)this.view.findViewById(2131296317));
    }
    return this.titleView;
  }

  public TextView getContentView() {
    if (this.contentView == null) {
      this.contentView = ((TextView)this.view.findViewById(2131296318));
    }
    return this.contentView;
  }
}
