/*
 * Adapts a list of IMMessage to chat rows inflated from R.layout.chat_item. getView reuses a
 * recycled row when the list offers one, taking its ChatViewHolder from the row's tag. It then
 * shows the message in exactly one of the holder's two text views.
 */
package org.solmeto.chat.common;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import org.solmeto.R;
import org.solmeto.chat.model.IMMessage;

public class RecordListAdapter extends ArrayAdapter<IMMessage>
{
  public RecordListAdapter(Context ctx, List<IMMessage> list)
  {
    // Resource id 0 is passed because getView inflates its own layout, so ArrayAdapter's default
    // row building is never reached.
    super(ctx, 0, list);
  }
  
  public View getView(int pos, View view, ViewGroup parent)
  {
    // The adapter's context is cast to Activity to reach its layout inflater, so the adapter must
    // be built with an Activity and not an application context.
    Activity activity = (Activity)getContext();
    IMMessage m = (IMMessage)getItem(pos);
    ChatViewHolder holder = null;
    if (view == null) {
      view = activity.getLayoutInflater().inflate(R.layout.chat_item, null);
      holder = new ChatViewHolder(view);
      view.setTag(holder);
    } else {
      holder = (ChatViewHolder)view.getTag();
    }

    TextView adviserText = holder.getAdviserView();
    TextView userText = holder.getUserView();

    // A message with no sender sub-JID, or with msgType 1, goes to the user view; any other goes
    // to the adviser view. For example, fromSubJid "a" with msgType 0 shows on the adviser side.
    // Both branches set both visibilities because a recycled row may still show the other side.
    if ((m.getFromSubJid() == null) || (m.getMsgType() == 1)) {
      userText.setText(m.getContent());
      userText.setVisibility(View.VISIBLE);
      adviserText.setVisibility(View.GONE);
    } else {
      adviserText.setText(m.getContent());
      adviserText.setVisibility(View.VISIBLE);
      userText.setVisibility(View.GONE);
    }

    return view;
  }
}
