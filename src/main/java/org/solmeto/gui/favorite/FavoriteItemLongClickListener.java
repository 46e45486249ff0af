package org.solmeto.gui.favorite;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import java.util.ArrayList;

import org.solmeto.R;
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
    localTextView1.setText(R.string.delete);
    localTextView1.setPadding(AppUtils.dpToPx(5.0F), AppUtils.dpToPx(10.0F), AppUtils.dpToPx(5.0F), AppUtils.dpToPx(10.0F));
    localTextView1.setTextColor(this.activity.getResources().getColor(R.color.black));
    localTextView1.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.popup_option_bg));
    localTextView1.setOnClickListener(new FavoriteDeleteDialogListener(this, localPopupDialog, localIngredient));
    TextView localTextView2 = new TextView(this.activity.getBaseContext());
    localTextView2.setText(R.string.deleteall);
    localTextView2.setPadding(AppUtils.dpToPx(5.0F), AppUtils.dpToPx(10.0F), AppUtils.dpToPx(5.0F), AppUtils.dpToPx(10.0F));
    localTextView2.setTextColor(this.activity.getResources().getColor(R.color.black));
    localTextView2.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.popup_option_bg));
    localTextView2.setOnClickListener(new CollectedClearOptionListener(this, localPopupDialog));
    localArrayList.add(localTextView2);
    localArrayList.add(localTextView1);
    localPopupDialog.setContentViews(localArrayList);
    localPopupDialog.show();
    return true;
  }
}
