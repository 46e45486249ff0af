package org.solmeto.gui.flaunt;

import android.os.Handler;
import android.os.Message;
import android.widget.HeaderViewListAdapter;

import java.util.ArrayList;

class FlauntListHandler extends Handler
{
  final FlauntListAct activity;

  FlauntListHandler(FlauntListAct paramFlauntListAct)
  {
    this.activity = paramFlauntListAct;
  }

  public void handleMessage(Message paramMessage)
  {
    this.activity.loadingDialog.dismiss();
    this.activity.reachedEnd = false;
    if (this.activity.listView.getAdapter() == null)
    {
      this.activity.listView.setAdapter(new FlauntListAdapter(this.activity, this.activity.items));
      this.activity.loading = false;
      return;
    }
    ArrayList localArrayList = (ArrayList)paramMessage.obj;
    this.activity.items.addAll(localArrayList);
    if ((localArrayList.size() < 10) && (this.activity.listView.getFooterViewsCount() != 0))
    {
      this.activity.listView.removeFooterView(this.activity.footerView);
      this.activity.reachedEnd = true;
    }
    try
    {
      FlauntListAdapter localFlauntListAdapter = (FlauntListAdapter)((HeaderViewListAdapter)this.activity.listView.getAdapter()).getWrappedAdapter();
      localFlauntListAdapter.notifyDataSetChanged();
    }
    catch (Exception localException)
    {
      ((FlauntListAdapter)this.activity.listView.getAdapter()).notifyDataSetChanged();
    }
    this.activity.loading = false;
  }
}
