package org.solmeto.gui.favorite;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import java.util.ArrayList;

import org.solmeto.common.AppUtils;
import org.solmeto.common.PopupDialog;
import org.solmeto.model.Ingredient;

class FavoriteItemLongClickListener
  implements AdapterView.OnItemLongClickListener
{
  final FavoriteAct activity;

  FavoriteItemLongClickListener(FavoriteAct paramFavoriteAct)
  {
    this.activity = paramFavoriteAct;
  }

  public boolean onItemLongClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    Ingredient localIngredient = (Ingredient)this.activity.collectedList.getItemAtPosition(paramInt);
    PopupDialog localPopupDialog = PopupDialog.create(this.activity);
    localPopupDialog.setMessage(localIngredient.getName());
    ArrayList localArrayList = new ArrayList();
    TextView localTextView1 = new TextView(this.activity.getBaseContext());
    localTextView1.setText(2131165333);
    localTextView1.setPadding(AppUtils.dpToPx(5.0F), AppUtils.dpToPx(10.0F), AppUtils.dpToPx(5.0F), AppUtils.dpToPx(10.0F));
    localTextView1.setTextColor(this.activity.getResources().getColor(2131099696));
    localTextView1.setBackgroundDrawable(this.activity.getResources().getDrawable(2130837769));
    localTextView1.setOnClickListener(new FavoriteDeleteDialogListener(this, localPopupDialog, localIngredient));
    TextView localTextView2 = new TextView(this.activity.getBaseContext());
    localTextView2.setText(2131165334);
    localTextView2.setPadding(AppUtils.dpToPx(5.0F), AppUtils.dpToPx(10.0F), AppUtils.dpToPx(5.0F), AppUtils.dpToPx(10.0F));
    localTextView2.setTextColor(this.activity.getResources().getColor(2131099696));
    localTextView2.setBackgroundDrawable(this.activity.getResources().getDrawable(2130837769));
    localTextView2.setOnClickListener(new CollectedClearOptionListener(this, localPopupDialog));
    localArrayList.add(localTextView2);
    localArrayList.add(localTextView1);
    localPopupDialog.setContentViews(localArrayList);
    localPopupDialog.show();
    return true;
  }
}
